// Stand-in for Firebase Performance's TransportManager (Firebase Performance is not served): the
// traces that were stopped, in the order that they were sent, kept instead of uploaded.
package aa;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public final List<Trace> sent = new ArrayList<>();

    public void a(Trace trace) {
        sent.add(trace);
    }
}
