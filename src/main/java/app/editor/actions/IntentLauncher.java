package app.editor.actions;

import host.ActivityHost;

/**
 * Launch parameters that start their intent's activity: through the host, for a result under the
 * request code.
 */
public class IntentLauncher extends LaunchParams {
    public void launch(ActivityHost host, int requestCode, String[] permissions) {
        host.startActivityForResult(this.intent, requestCode);
    }
}
