// Stand-in for CameraX's logger (CameraX is not served): debug messages go to the Android log.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
