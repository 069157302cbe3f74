// Stand-in for Firebase Performance's FragmentStateMonitor (Firebase Performance is not served):
// the screen traces of resumed fragments, with the clock, transport, app state monitor and frame
// recorder that they are made with.
package Q9;

import com.google.firebase.perf.metrics.Trace;

import java.util.WeakHashMap;

public final class e_2 {
    public static final U9.a_2 f = U9.a_2.d();

    /** The trace of each resumed fragment. */
    public final WeakHashMap<Object, Trace> a = new WeakHashMap<>();
    public final A7.C_2 b;
    public final aa.f_2 c;
    public final c_2 d;
    public final f_2 e;

    public e_2(A7.C_2 clock, aa.f_2 transport, c_2 appStateMonitor, f_2 recorder) {
        this.b = clock;
        this.c = transport;
        this.d = appStateMonitor;
        this.e = recorder;
    }
}
