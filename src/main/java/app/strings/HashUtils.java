package app.strings;

/** String helpers that the compiled code calls under this name. */
public final class HashUtils {
    private HashUtils() {
    }

    /** The three parts joined in order. */
    public static String formatMessage(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
