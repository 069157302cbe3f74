package ly.img.android.pesdk.utils;

/**
 * The queue of the exports that run without a live editor preview (EditorActivity.startExport):
 * the editor's GL render thread ({@link ThreadUtils#getGlRender()}) runs them with its context
 * current, one after another, in the order they are queued.
 */
public final class ThreadChecks {
    private static final ThreadChecks instance = new ThreadChecks();

    public static ThreadChecks get() {
        return instance;
    }

    public void enqueue(Runnable runnable) {
        ThreadUtils.getGlRender().queueEvent(runnable);
    }

    /** {@link ThreadUtils#isUiThread()} under the show state's name. */
    public static boolean isMainThread() {
        return ThreadUtils.isUiThread();
    }
}
