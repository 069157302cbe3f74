// Stand-in for Firebase datatransport's WorkInitializer (datatransport is not served): its event
// store (b) and work scheduler (c).
package Q6;

public class h_2 {
    public final Object b;
    public final Object c;

    public h_2(R6.j_2 store, c_2 scheduler) {
        this.b = store;
        this.c = scheduler;
    }
}
