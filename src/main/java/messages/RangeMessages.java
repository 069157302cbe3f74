package messages;

/** Messages of the range checks and of numbered states. */
public class RangeMessages {

    /**
     * The name of a state kept as a number (the video decoder's status in its give-up message): the
     * states carry no names of their own, so the number itself, and "null" for the unset 0.
     */
    public static String describe(int state) {
        return state == 0 ? "null" : String.valueOf(state);
    }

    /** Appends a data class's last string field and its closing character; the built string. */
    public static String appendString(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** Appends a data class's last boolean field and its closing character; the built string. */
    public static String appendBoolean(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}
