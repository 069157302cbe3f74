// Stand-in for Firebase Performance's ScreenTraceUtil (Firebase Performance is not served): puts a
// screen's frame counts on its trace, each counter only when it is above zero.
package ba;

import com.google.firebase.perf.metrics.Trace;

public final class h_2 {
    private h_2() {
    }

    public static Trace a(Trace trace, V9.d_2 frameMetrics) {
        if (frameMetrics.a > 0) {
            trace.incrementMetric("_fr_tot", frameMetrics.a);
        }
        if (frameMetrics.b > 0) {
            trace.incrementMetric("_fr_slo", frameMetrics.b);
        }
        if (frameMetrics.c > 0) {
            trace.incrementMetric("_fr_fzn", frameMetrics.c);
        }
        return trace;
    }
}
