package app.editor.actions;

import android.content.Intent;

/**
 * What an editor is launched with: the intent that starts its activity and carries its extras
 * (the settings list, the broadcast to send on export).
 */
public class LaunchParams {
    public Intent intent;
}
