package M5;

import android.util.Log;

/**
 * Stand-in for CameraX's Logger (camera-core is not served): m logs a debug message, w tells whether
 * debug messages of a tag are logged. As in CameraX, the minimum level is DEBUG unless it is raised.
 */
public final class o_2 {
    public static int minLogLevel = Log.DEBUG;

    private o_2() {
    }

    public static boolean w(String tag) {
        return minLogLevel <= Log.DEBUG || Log.isLoggable(tag, Log.DEBUG);
    }

    public static void m(String tag, String message) {
        if (w(tag)) {
            Log.d(tag, message);
        }
    }
}
