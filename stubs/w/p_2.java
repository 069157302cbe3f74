// Stand-in for CameraX's camera2 camera control (CameraX is not served): its executor (c) and the
// capture-result waiters (q adds, s removes) that each capture result is handed to (r).
package w;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class p_2 {
    public final Executor c;
    private final List<Y_2> listeners = new ArrayList<>();

    public p_2(Executor executor) {
        this.c = executor;
    }

    public synchronized void q(Y_2 listener) {
        listeners.add(listener);
    }

    public synchronized void s(Y_2 listener) {
        listeners.remove(listener);
    }

    /** A capture result of the device: the waiters that are done with it are removed. */
    public synchronized void r(Object captureResult) {
        listeners.removeIf(listener -> listener.a(captureResult));
    }
}
