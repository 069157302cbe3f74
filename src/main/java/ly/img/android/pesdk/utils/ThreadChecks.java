package ly.img.android.pesdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The queue of the exports that run without a live editor preview (EditorActivity.startExport):
 * one background thread runs them one after another, in the order they are queued.
 */
public final class ThreadChecks {
    private static final ThreadChecks instance = new ThreadChecks();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ThreadChecks");
        thread.setDaemon(true);
        return thread;
    });

    public static ThreadChecks get() {
        return instance;
    }

    public void enqueue(Runnable runnable) {
        executor.execute(runnable);
    }

    /** {@link ThreadUtils#isUiThread()} under the show state's name. */
    public static boolean isMainThread() {
        return ThreadUtils.isUiThread();
    }
}
