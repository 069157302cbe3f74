// Stand-in for ExoPlayer's SntpClient state, whose loader and fields are private in the served
// library: the locks, whether the offset is known, the offset, and its loading. No time server is
// reached from here: the device's own wall clock is the network time.
package d3;

import android.os.SystemClock;

public final class b_2 {
    /** The loader's lock. */
    public static final Object a = new Object();
    /** The lock of the values. */
    public static final Object b = new Object();
    /** Whether the offset is known. */
    public static boolean c;
    /** The offset of the network time from the elapsed real time, in milliseconds. */
    public static long d;

    private b_2() {
    }

    /** Loads the offset of the network time from the elapsed real time. */
    public static long a() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
