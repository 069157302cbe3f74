package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.gl.GLRenderThread;

/**
 * The editor's task scheduler (see {@link EditorScope}) and its main-thread helpers.
 */
public class ThreadUtils extends EditorScope {
    /** The unit of the worker threads' keep-alive time. */
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The scheduler that {@link GroupTask#enqueue()} hands its tasks to. */
    public static final Lazy<ThreadUtils> currentInstance = LazyKt.lazy(() -> new ThreadUtils(null));

    /** The count of the exports that run on the GL render thread (see {@link GlSupervisor}). */
    public static final GlSupervisor glSupervisorInstance = new GlSupervisor();

    /**
     * Counts the exports that are running or queued: an export counts itself in when it starts
     * (pendingCount, also named e) and out when it is done (a).
     */
    public static final class GlSupervisor {
        public final java.util.concurrent.atomic.AtomicInteger pendingCount = new java.util.concurrent.atomic.AtomicInteger();
        public final java.util.concurrent.atomic.AtomicInteger e = pendingCount;

        /** An export is done: it counts itself out. */
        public void a(Object doneSignal) {
            pendingCount.decrementAndGet();
        }
    }

    /** The GL render thread while editors use it (acquireGlRender), else null. */
    private static GLRenderThread glRenderThread;
    /** How many editors hold the GL render thread. */
    private static int glRenderUsers;

    /**
     * The editor's shared GL render thread (the camera preview's), made on first use, and again
     * when the one before has died (its queued work would never run).
     */
    public static synchronized GLRenderThread getGlRender() {
        if (glRenderThread == null || !glRenderThread.isAlive()) {
            glRenderThread = (GLRenderThread) FactoryProvider.THREAD_FACTORY.invoke();
        }
        return glRenderThread;
    }

    public ThreadUtils(String name) {
        super(name != null ? name : "ThreadUtils");
    }

    /** The worker that runs the editor's background tasks: the shared scheduler. */
    public static ThreadUtils getWorker() {
        return currentInstance.getValue();
    }

    /** An editor starts to use the GL render thread; the first one starts it. */
    public static synchronized void acquireGlRender() {
        glRenderUsers++;
        if (glRenderThread == null) {
            glRenderThread = (GLRenderThread) FactoryProvider.THREAD_FACTORY.invoke();
        }
    }

    /**
     * An editor stops using the GL render thread; the last one shuts it down. A release without an
     * acquire does nothing.
     */
    public static synchronized void saveReleaseGlRender() {
        if (glRenderUsers == 0) {
            return;
        }
        glRenderUsers--;
        if (glRenderUsers == 0 && glRenderThread != null) {
            glRenderThread.shutdown();
            glRenderThread = null;
        }
    }

    /** The GL render thread while editors use it, else null. */
    public static synchronized GLRenderThread getGlRenderThread() {
        return glRenderThread;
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

    /** {@link #runOnMainThread} for a Kotlin function (the camera screen's queued permission flow). */
    public static void d(Function0<?> function) {
        runOnMainThread(function::invoke);
    }

    /**
     * Runs the function on the main thread and returns its result; a caller off the main thread
     * waits until it has run there.
     */
    public static <T> T runOnMainThreadAndWait(Function0<T> function) {
        if (isUiThread()) {
            return function.invoke();
        }
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<RuntimeException> failure = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        mainHandler.post(() -> {
            try {
                result.set(function.invoke());
            } catch (RuntimeException e) {
                failure.set(e);
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }
}
