package strings;

/** The string-template helpers of messages.RangeMessages, under the name that this package's callers import. */
public final class RangeMessages extends messages.RangeMessages {
    private RangeMessages() {
    }
}
