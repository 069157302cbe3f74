// Stand-in for PerfMark (not served): tracing is off, as PerfMark's is by default, so a task's start
// and its implementation record nothing.
package app.trace;

public final class Tracing {
    public static final Tracing impl = new Tracing();

    private Tracing() {
    }

    public static void startTask() {
    }
}
