package host;

import android.app.Activity;
import android.content.Intent;

/** The activity that an editor is launched from: it starts the editor and gets its result. */
public final class ActivityHost {
    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
