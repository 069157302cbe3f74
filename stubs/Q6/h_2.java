// Stand-in for Firebase datatransport's WorkInitializer (its store and scheduler fields are private in the served transport-runtime 3.3.0).
// Its event store (b) and work scheduler (c).
package Q6;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public class h_2 {
    public final Object b;
    public final Object c;

    public h_2(R6.j_2 store, WorkScheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }
}
