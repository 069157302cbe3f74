// Stand-in for Facebook's LoginManager (facebook-login's LoginManager is not served): the one
// instance, which hands the result of a login activity to the login callback: a cancelled activity
// as a cancel, a result without data as an error, otherwise the returned data.
package j6;

import android.app.Activity;
import android.content.Intent;

public final class F_2 {
    private static final F_2 INSTANCE = new F_2();

    public static F_2 a() {
        return INSTANCE;
    }

    public boolean onActivityResult(int resultCode, Intent data, C4.c_2 callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (data == null) {
            callback.onError(new IllegalStateException("Unexpected call to LoginManager.onActivityResult"));
        } else {
            callback.onSuccess(data);
        }
        return true;
    }
}
