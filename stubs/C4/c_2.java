// Stand-in for the Flutter Facebook login plugin's result delegate (the plugin and Flutter's
// embedding are not served): it is made with the callback manager that activity results go
// through, and keeps the outcome of the last login for the pending Dart call.
package C4;

import com.facebook.CallbackManager;

public final class c_2 {
    public final CallbackManager callbackManager;
    /** The last login's outcome: "success", "cancelled" or "error", null before any. */
    public String outcome;
    /** The last login's data or error. */
    public Object result;

    public c_2(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    public void onSuccess(Object data) {
        outcome = "success";
        result = data;
    }

    public void onCancel() {
        outcome = "cancelled";
        result = null;
    }

    public void onError(Exception error) {
        outcome = "error";
        result = error;
    }
}
