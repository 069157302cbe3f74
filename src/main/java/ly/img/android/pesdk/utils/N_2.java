package ly.img.android.pesdk.utils;

/**
 * A thread that runs a loop (the GL render thread): {@link #b} is the loop body, run until
 * {@code e.a} is cleared; {@link #a} wakes a loop that waits while idle. Made with a {@link Work},
 * it is a worker (the exporter's feeders): each wake runs the work once, and the work's
 * {@link #enqueue()} asks for one more run, its {@link #close()} for none.
 */
public class N_2 extends Thread {
    /** A worker's job: run once per wake, with the worker itself to enqueue another run. */
    public interface Work {
        void run(N_2 frame);
    }

    /** The loop's state: running, idle, and the monitor the loop waits on. */
    public final K_2 e = new K_2();
    private Work work;

    /**
     * @param name the thread's name
     * @param group the thread group, null for the creating thread's group
     */
    public N_2(String name, ThreadGroup group) {
        super(group, name);
    }

    /** A worker named name that runs work each time it is woken (a daemon: an idle one holds no process). */
    public N_2(String name, Work work) {
        super(name);
        this.work = work;
        setDaemon(true);
    }

    /** Asks the worker for one more run of its work. */
    public void enqueue() {
        a();
    }

    /**
     * Ends this run of the work without asking for another: the worker waits for its next wake
     * (the exporter's output drain runs once per frame, and until the end of the stream once the
     * export finishes).
     */
    public void close() {
    }

    /** Wakes the loop: it is no longer idle and stops waiting. */
    public void a() {
        synchronized (e.c) {
            e.b = false;
            e.c.notifyAll();
        }
    }

    /**
     * The loop; it runs on this thread and returns once {@code loop.a} is cleared. A worker waits
     * while idle, then goes idle again and runs its work once.
     */
    public void b(K_2 loop) {
        while (loop.a) {
            synchronized (loop.c) {
                while (loop.b && loop.a) {
                    try {
                        loop.c.wait();
                    } catch (InterruptedException interrupted) {
                        return;
                    }
                }
                loop.b = true;
            }
            if (loop.a && work != null) {
                work.run(this);
            }
        }
    }

    @Override
    public void run() {
        b(e);
    }
}
