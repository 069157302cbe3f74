package text;

/** format.FloatFormatter under the name that HsvColor's toString calls it by. */
public final class FloatFormatter {
    private FloatFormatter() {
    }

    public static String format(StringBuilder builder, float value, char end) {
        return format.FloatFormatter.appendAndToString(builder, value, end);
    }
}
