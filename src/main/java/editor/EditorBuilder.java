package editor;

import android.app.Activity;
import android.content.Intent;

import app.editor.actions.TaskRunnable;
import app.panel.ActionCallback;
import requests.RequestHost;

/**
 * Builds the intent that opens an editor activity and starts it for a result once the given
 * permissions are granted (a denied request starts nothing).
 */
public class EditorBuilder {
    public Intent intent;

    public EditorBuilder() {
    }

    public EditorBuilder(Activity activity, Class activityClass) {
        this.intent = new Intent(activity, activityClass);
    }

    public void startActivityForResult(final RequestHost host, final int requestCode, String[] permissions) {
        final Intent intent = this.intent;
        ActionCallback callback = new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                host.startActivityForResult(intent, requestCode);
            }
        };
        new TaskRunnable(host, permissions, callback, 2).run();
    }
}
