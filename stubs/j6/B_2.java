// Stand-in for the callback that Facebook's LoginManager registers with a callback manager for the
// login request code (facebook-login's LoginManager is not served): it hands the activity result to
// the login manager together with the login callback.
package j6;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public final class B_2 implements CallbackManagerImpl.Callback {
    private final F_2 loginManager;
    private final C4.c_2 callback;

    public B_2(F_2 loginManager, C4.c_2 callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return loginManager.onActivityResult(resultCode, data, callback);
    }
}
