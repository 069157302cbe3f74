package messages;

/** Messages of the range checks and of numbered states. */
public final class RangeMessages {

    /**
     * The name of a state kept as a number (the video decoder's status in its give-up message): the
     * states carry no names of their own, so the number itself, and "null" for the unset 0.
     */
    public static String describe(int state) {
        return state == 0 ? "null" : String.valueOf(state);
    }
}
