package format;

/** Binding (README, "Runtime names"): the string and hash steps of Kotlin's compiled data-class members. */
public final class RangeMessages {
    private RangeMessages() {
    }

    /** Appends the last value and the closing character, and gives the text. */
    public static String closeWithString(StringBuilder builder, Object value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    /** One step of a data class's hash: (hash + value's hash) * multiplier. */
    public static int mixHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Appends the last value, a boolean, and the closing character, and gives the text. */
    public static String closeWithBoolean(StringBuilder builder, boolean value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
