// Stand-in for Firebase datatransport's Logging.getTag (private in the served transport-runtime 3.3.0);
// I and L forward to its public d (one argument) and e (with the error) as the callers' compiled form calls them.
// The class shares its obfuscated package with ExoPlayer's names: the log tag of a component (a0).
package E2;

public final class b_2 {
    private b_2() {
    }

    public static String a0(String tag) {
        return "TRuntime." + tag;
    }

    public static void I(Object arg, String tag, String message) {
        com.google.android.datatransport.runtime.logging.Logging.d(tag, message, arg);
    }

    public static void L(String tag, String message, Throwable error) {
        com.google.android.datatransport.runtime.logging.Logging.e(tag, message, error);
    }
}
