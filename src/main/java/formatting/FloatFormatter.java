package formatting;

/** format.FloatFormatter under the name that Java callers call it by. */
public final class FloatFormatter {
    private FloatFormatter() {
    }

    public static String concat(String first, Object second) {
        return format.FloatFormatter.concat(first, second);
    }
}
