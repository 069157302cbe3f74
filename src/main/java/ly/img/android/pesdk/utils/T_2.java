package ly.img.android.pesdk.utils;

/**
 * A task for a worker thread, named by its group: the ordered (not exclusive) {@link GroupTask}.
 */
public abstract class T_2 extends GroupTask {

    public T_2(String groupId) {
        super(groupId);
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    /**
     * Starts the task on a worker thread, after the tasks of its group that came before.
     */
    public final void c() {
        enqueue();
    }
}
