package app.editor.actions;

import host.ActivityHost;

/**
 * Launch parameters that start their intent's activity: through the host, for a result under the
 * request code. The permissions, when any, are asked from the host first.
 */
public class IntentLauncher extends LaunchParams {
    public void launch(ActivityHost host, int requestCode, String[] permissions) {
        if (permissions.length > 0) {
            host.requestPermissions(permissions, requestCode);
        }
        host.startActivityForResult(this.intent, requestCode);
    }
}
