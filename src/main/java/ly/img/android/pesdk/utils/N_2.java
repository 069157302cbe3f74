package ly.img.android.pesdk.utils;

/**
 * A thread that runs a loop (the GL render thread): {@link #b} is the loop body, run until
 * {@code e.a} is cleared; {@link #a} wakes a loop that waits while idle.
 */
public abstract class N_2 extends Thread {
    /** The loop's state: running, idle, and the monitor the loop waits on. */
    public final K_2 e = new K_2();

    /**
     * @param name the thread's name
     * @param group the thread group, null for the creating thread's group
     */
    public N_2(String name, ThreadGroup group) {
        super(group, name);
    }

    /** Wakes the loop: it is no longer idle and stops waiting. */
    public void a() {
        synchronized (e.c) {
            e.b = false;
            e.c.notifyAll();
        }
    }

    /** The loop; it runs on this thread and returns once {@code loop.a} is cleared. */
    public abstract void b(K_2 loop);

    @Override
    public void run() {
        b(e);
    }
}
