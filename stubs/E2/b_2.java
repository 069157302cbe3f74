// Stand-in for Firebase datatransport's Logging.getTag (private in the served transport-runtime 3.3.0; its public d/e are used directly).
// The class shares its obfuscated package with ExoPlayer's names: the log tag of a component (a0).
package E2;

public final class b_2 {
    private b_2() {
    }

    public static String a0(String tag) {
        return "TRuntime." + tag;
    }
}
