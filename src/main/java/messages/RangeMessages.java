package messages;

/** Messages of the range checks; the files in the build call none of its members yet. */
public final class RangeMessages {
}
