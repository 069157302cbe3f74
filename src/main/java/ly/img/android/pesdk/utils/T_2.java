package ly.img.android.pesdk.utils;

/**
 * A task for a worker thread, named by its group.
 */
public abstract class T_2 implements Runnable {
    public final String groupId;

    public T_2(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Starts the task on a worker thread.
     */
    public final void c() {
        ThreadUtils.worker.execute(this);
    }
}
