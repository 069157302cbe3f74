package requests;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

/**
 * What permission requests and activity results go through: the activity that a context belongs
 * to (a platform or support fragment when one hosts the request), and the callback that the
 * request's outcome is handed to.
 */
public final class RequestHost {
    public final Context context;
    public final Object activity;
    public final Object fragment;
    public final Object sceneContext;
    public Object callback;

    public RequestHost(Context context) {
        this.context = context;
        this.activity = activityOf(context);
        this.fragment = null;
        this.sceneContext = null;
    }

    private static Activity activityOf(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    public Context getContext() {
        return this.context;
    }

    /** Starts the intent from the host's activity; the result comes back to it under requestCode. */
    public void startActivityForResult(Intent intent, int requestCode) {
        Activity activity = (Activity) this.activity;
        if (activity == null) {
            throw new IllegalStateException("No activity hosts this request");
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
