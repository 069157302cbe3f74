package app.util3;

import android.util.Log;

/** Runtime diagnostics; only what the files in the build call. */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
