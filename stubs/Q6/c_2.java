// Stand-in for Firebase datatransport's WorkScheduler (datatransport is not served): schedules the
// upload of a context's events (attempt number, forced or not); the stand-in keeps the last one.
package Q6;

public class c_2 {
    public L6.i_2 scheduled;
    public int attempt;

    public void a(L6.i_2 context, int attempt, boolean force) {
        this.scheduled = context;
        this.attempt = attempt;
    }
}
