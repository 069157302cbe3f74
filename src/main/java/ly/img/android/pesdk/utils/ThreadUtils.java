package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main (UI) thread and the worker threads of the editor.
 */
public final class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static final ExecutorService worker = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static boolean isUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Runs the runnable now when called on the main thread, else posts it there.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isUiThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
