package ly.img.android.pesdk.utils;

/**
 * A task that (re)loads what a layer or view shows (a picture, a frame, a font) on a worker
 * thread. Its group is exclusive: a load asked for while one waits replaces the waiting one, so
 * only the latest runs.
 */
public abstract class PictureCacheLoadTask extends GroupTask {

    public PictureCacheLoadTask(String groupId) {
        super(groupId);
    }

    /**
     * The layer tasks pass a second argument, always 0; it selects nothing else.
     */
    public PictureCacheLoadTask(String groupId, int ignored) {
        this(groupId);
    }

    @Override
    public boolean isExclusive() {
        return true;
    }

    /** Runs this task on a worker thread, after the load of its group that runs now. */
    public final void schedule() {
        enqueue();
    }

    /** What the task loads has changed: load it again. */
    public final void invalidate() {
        enqueue();
    }
}
