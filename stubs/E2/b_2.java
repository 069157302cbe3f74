// Stand-in for Firebase datatransport's Logging (datatransport is not served; the class shares its
// obfuscated package with ExoPlayer's names): the log tag of a component (a0), a debug line with
// one value (I) and an error line (L).
package E2;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static String a0(String tag) {
        return "TRuntime." + tag;
    }

    public static void I(Object value, String tag, String format) {
        String logTag = a0(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, value));
        }
    }

    public static void L(String tag, String message, Throwable error) {
        String logTag = a0(tag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, error);
        }
    }
}
