package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The editor's task scheduler (see {@link EditorScope}) and its main-thread helpers.
 */
public class ThreadUtils extends EditorScope {
    /** The unit of the worker threads' keep-alive time. */
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The scheduler that {@link GroupTask#enqueue()} hands its tasks to. */
    public static final Lazy<ThreadUtils> currentInstance = LazyKt.lazy(() -> new ThreadUtils(null));

    public ThreadUtils(String name) {
        super(name != null ? name : "ThreadUtils");
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs the runnable now when on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable runnable) {
        if (isUiThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
