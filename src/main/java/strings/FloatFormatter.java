package strings;

/** The string-template helpers of format.FloatFormatter, under the name that this package's callers import. */
public final class FloatFormatter extends format.FloatFormatter {
    private FloatFormatter() {
    }
}
