package app.editor.actions;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an Intent; the no-arg constructor leaves intent for the caller to set.
 */
public class EditorLaunchParams extends IntentLauncher {
    public EditorLaunchParams(Activity activity, Class activityClass) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activityClass, "activityClass");
        this.intent = new Intent(activity, activityClass);
    }

    public EditorLaunchParams() {}
}
