package timing;

/**
 * The network time's offset from the elapsed real time, as the SNTP client keeps it: the lock of
 * the values, whether the offset is known, and the offset in milliseconds.
 */
public final class SharedState {
    public static final Object lock = new Object();
    public static boolean hasValue;
    public static long value;

    private SharedState() {
    }
}
