/*
 * Holds the editor's launch intent: either a new explicit intent for the given activity class, or,
 * with no arguments, one that the caller sets later.
 */
package app.editor.actions;

import android.app.Activity;
import android.content.Intent;

import app.util3.N_2;

public class EditorLaunchParams extends IntentLauncher {
    public EditorLaunchParams(Activity activity, Class activityClass) {
        N_2.m(activity, "activity");
        N_2.m(activityClass, "activityClass");
        this.intent = new Intent(activity, activityClass);
    }

    public EditorLaunchParams() {}
}
