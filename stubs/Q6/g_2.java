// Stand-in for Firebase datatransport's Uploader (its clientHealthMetricsStore field is private in the served transport-runtime 3.3.0).
// Its client health metrics store (i).
package Q6;

public class g_2 {
    public final Object i;

    public g_2(R6.j_2 store) {
        this.i = store;
    }
}
