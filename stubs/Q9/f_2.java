// Stand-in for Firebase Performance's FrameMetricsRecorder (Firebase Performance is not served):
// counts an activity's frames while it records (slow above 16 ms, frozen above 700 ms), gives
// snapshots of the counts, and keeps the snapshot that each fragment's sub-recording started from.
package Q9;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    public static final U9.a_2 e = U9.a_2.d();

    /** The counts at the start of each fragment's sub-recording. */
    public final Map<Object, V9.d_2> c = new HashMap<>();
    /** Whether frames are being recorded. */
    public boolean d;
    private int total;
    private int slow;
    private int frozen;

    public void start() {
        d = true;
    }

    /** Counts one drawn frame of the given duration. */
    public void frame(long durationMs) {
        if (!d) {
            return;
        }
        total++;
        if (durationMs > 16) {
            slow++;
        }
        if (durationMs > 700) {
            frozen++;
        }
    }

    /** The counts so far; absent while not recording. */
    public ba.d_2 a() {
        if (!d) {
            e.a("No recording has been started.");
            return new ba.d_2();
        }
        return new ba.d_2(new V9.d_2(total, slow, frozen));
    }
}
