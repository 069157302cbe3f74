// Stand-in for CameraX's camera2 capture pipeline (CameraX is not served): the camera control (d),
// the executor (c) and how long a capture waits for a result (g, ns).
package w;

import java.util.concurrent.Executor;

public class V_2 {
    public final p_2 d;
    public final Executor c;
    public final long g;

    public V_2(p_2 control, Executor executor, long timeoutNanos) {
        this.d = control;
        this.c = executor;
        this.g = timeoutNanos;
    }
}
