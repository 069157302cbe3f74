// Stand-in for CameraX's camera2 runnables (CameraX is not served): kind 8 removes a capture-result
// waiter from its camera control.
package d;

public final class q_2 implements Runnable {
    private final int kind;
    private final w.p_2 control;
    private final w.Y_2 waiter;

    public q_2(int kind, w.p_2 control, w.Y_2 waiter) {
        this.kind = kind;
        this.control = control;
        this.waiter = waiter;
    }

    @Override
    public void run() {
        control.s(waiter);
    }
}
