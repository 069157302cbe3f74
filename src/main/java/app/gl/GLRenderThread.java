/*
 * Runs a dedicated OpenGL thread that owns one EGL context and executes work posted to it from
 * other threads. Each pass of the loop in b rebuilds the context when needed, drains the release
 * and rebound queues of ScopeBase objects, then runs at most one queued Runnable under the static
 * renderLock before possibly waiting up to a second. queueEvent and runOnGlThread feed the
 * runnable queue, and runOnGlThread also blocks its caller for a bounded time on the result.
 * destroyEgl removes this thread's context from the pooled StateStore objects and destroys
 * surface, context and display; it runs when shouldDestroy is set and again when the loop ends.
 */
package app.gl;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.utils.K_2;
import ly.img.android.pesdk.utils.N_2;
import ly.img.android.pesdk.utils.V_2;

import app.fonts.TypefaceLoader;

import app.collections.RecyclableList;

import share.ShareHandler;

import app.camera2.MultiTaskRunnable;

import app.ui.attr.FrameSignal;

import xd.ContextFactory;
import xd.RenderCallbacks;

import app.editor.config2.EglSettings;
import app.editor.config2.ImageRenderer;
import app.editor.config2.ScopeBase;
import app.editor.config2.StateStore;

public final class GLRenderThread extends N_2 implements RenderCallbacks {
    /**
     * True while the EGL context built by eglHelper.start() exists and scopes are attached;
     * destroyEgl clears it, and the next loop pass then rebuilds the context.
     */
    public boolean contextCreated;
    public final ImageRenderer eventQueue = new ImageRenderer();

    public final ShareHandler runnableQueue = new ShareHandler(25);

    public final ShareHandler releaseQueue = new ShareHandler(25);

    public final ShareHandler reboundQueue = new ShareHandler(25);

    /**
     * Fair lock held by the loop while it polls runnableQueue and reacts to an empty poll, and
     * also by a(), so a() can never run between that empty poll and setting the flag that lets the
     * loop wait.
     */
    public final ReentrantLock queueLock = new ReentrantLock(true);

    /**
     * Serializes the walk over eglHelperPool and its clearing in destroyEgl.
     */
    public final ReentrantLock eglLock = new ReentrantLock();
    public final RecyclableList eglHelperPool = new RecyclableList(7);
    public final EglContextHelper eglHelper = new EglContextHelper();
    /**
     * Requests a rebuild: the next pass calls destroyEgl(false), which clears contextCreated, so
     * the same pass starts a fresh context and attaches the scopes again.
     */
    public boolean shouldDestroy;
    public final boolean released = false;
    /** The loop's running flag, under the name that the render thread's presets read. */
    public final K_2 runningFlag = this.e;
    /** The loop's running flag, under the name that the frame buffer pools read (session.isActive). */
    public final K_2 session = this.e;

    public GLRenderThread() {
        super("GLThread-" + SystemClock.elapsedRealtime(), (ThreadGroup) null);

        ContextFactory contextFactory = new ContextFactory();
        TypefaceLoader typefaceLoader = TypefaceLoader.INSTANCE;

        EglContextHelper eglContextHelper = this.eglHelper;
        eglContextHelper.surfaceTexture = new SurfaceTexture(0);
        eglContextHelper.eglSurface = EGL10.EGL_NO_SURFACE;
        eglContextHelper.settings = new EglSettings();
        eglContextHelper.contextFactory = contextFactory;
        eglContextHelper.typefaceLoader = typefaceLoader;
    }

    /**
     * Static and fair: each queued runnable runs while holding it, so runnables from all instances
     * of this class run one at a time, and waiting threads get the lock in the order they asked
     * for it.
     */
    public static final ReentrantLock renderLock = new ReentrantLock(true);

    @Override
    public final void a() {
        ReentrantLock reentrantLock = this.queueLock;
        reentrantLock.lock();
        try {
            super.a();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void b(K_2 loop) {
        Object result;
        // A negative value raises this thread's Android priority above the default.
        Process.setThreadPriority(-10);
        // Forces the first pass to create the context.
        this.contextCreated = false;
        try {
        // The loop repeats while loop.a is true; the finally block tears EGL down however it ends,
        // including on an exception.
        while (loop.a) {
            if (this.shouldDestroy) {
                destroyEgl(false);
                this.shouldDestroy = false;
            }
            if (!this.contextCreated) {
                this.eglHelper.start();
                ScopeBase.Companion.attach(this);
                this.contextCreated = true;
            }
            // Queued releases are handled before rebinding and before any runnable in the same
            // pass.
            releaseGlContexts();
            // Drains reboundQueue completely; result only marks whether an item was polled, and
            // null ends the drain.
            while (true) {
                ScopeBase scopeBase = (ScopeBase) this.reboundQueue.pollQueue();
                if (scopeBase != null) {
                    scopeBase.reboundGlContext(this);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    break;
                }
            }
            // Only one runnable is taken per pass, so destroy requests, the context state and both
            // scope queues are re-checked between runnables.
            this.queueLock.lock();
            Runnable runnable = null;
            try {
                Runnable nextRunnable = (Runnable) this.runnableQueue.pollQueue();
                if (nextRunnable == null) {
                    // Empty queue: while the loop is still running, the flag is set under the same
                    // monitor that the wait below uses.
                    K_2 threadLoop = this.e;
                    if (threadLoop.a) {
                        synchronized (threadLoop.c) {
                            threadLoop.b = true;
                        }
                    }
                } else {
                    runnable = nextRunnable;
                }
            } catch (Throwable th) {
                // queueLock is released on every path before the runnable runs, so queueEvent
                // callers never wait behind a long runnable.
                this.queueLock.unlock();
                throw th;
            }
            this.queueLock.unlock();
            if (runnable != null) {
                renderLock.lock();
                try {
                    runnable.run();
                } finally {
                    renderLock.unlock();
                }
            }
            // Waits only when loop.a and loop.b both hold, and for at most 1000 ms, so an idle
            // thread still re-checks its queues every second; an interrupt just starts the next
            // pass.
            synchronized (loop.c) {
                if (loop.a && loop.b) {
                    try {
                        loop.c.wait(1000L);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
        } finally {
        // Final teardown passes true, so the pool is also cleared, then this thread's EGL state
        // and the SurfaceTexture are released.
        destroyEgl(true);
        EGL14.eglReleaseThread();
        this.eglHelper.surfaceTexture.release();
        }
    }

    /**
     * Polls releaseQueue until it returns null, calling releaseGlContext on each ScopeBase; the
     * loop calls it each pass and destroyEgl calls it before destroying the context.
     */
    public final void releaseGlContexts() {
        Object result;
        while (true) {
            ScopeBase scopeBase = (ScopeBase) this.releaseQueue.pollQueue();
            if (scopeBase != null) {
                scopeBase.releaseGlContext();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result == null) {
                return;
            }
        }
    }

    /**
     * The loop runs the runnable on a later pass, one runnable per pass; the call to a() takes
     * queueLock.
     */
    public final void queueEvent(Runnable runnable) {
        this.runnableQueue.enqueue(runnable);
        a();
    }

    /**
     * Does nothing unless contextCreated is true. finalRelease also clears eglHelperPool and is
     * passed to ScopeBase detach; the loop passes false for a rebuild and true on exit.
     */
    public final void destroyEgl(boolean finalRelease) {
        RecyclableList recyclableList = this.eglHelperPool;
        EglContextHelper eglContextHelper = this.eglHelper;
        if (this.contextCreated) {
            this.eglLock.lock();
            try {
                // The pool is walked between beginIteration and endIteration, stopping at the
                // first null entry; endIteration also runs if a removal throws.
                boolean beginIteration = recyclableList.beginIteration();
                if (beginIteration) {
                    try {
                        int i = 0;
                        while (true) {
                            i++;
                            StateStore stateStore = (StateStore) recyclableList.get(i - 1);
                            if (stateStore == null) {
                                break;
                            }
                            EGLContext currentContext = eglContextHelper.eglContext;
                            ReentrantLock reentrantLock = stateStore.lock;
                            reentrantLock.lock();
                            try {
                                // Each StateStore is changed only under its own lock, dropping
                                // this thread's current EGL context from its contexts.
                                stateStore.contexts.remove(currentContext);
                            } finally {
                                reentrantLock.unlock();
                            }
                        }
                    } catch (Throwable th) {
                        recyclableList.endIteration();
                        throw th;
                    }
                    recyclableList.endIteration();
                }
                if (finalRelease) {
                    recyclableList.clear();
                }
            } catch (Throwable th) {
                this.eglLock.unlock();
                throw th;
            }
            this.eglLock.unlock();
            // Scopes are detached and queued releases drained before eglDestroyContext, so those
            // releases still run while the context exists.
            ScopeBase.Companion.detach(this, finalRelease);
            releaseGlContexts();
            EGLSurface eglSurface = eglContextHelper.eglSurface;
            if (eglSurface != null) {
                eglContextHelper.egl.eglDestroySurface(eglContextHelper.eglDisplay, eglSurface);
                eglContextHelper.eglSurface = null;
            }
            EGLContext eglContext = eglContextHelper.eglContext;
            if (eglContext != null) {
                EGL10 egl10 = eglContextHelper.egl;
                EGLDisplay eglDisplay = eglContextHelper.eglDisplay;
                // A failed destroy logs and throws with the EGL error code, before the display is
                // terminated and before contextCreated is cleared.
                if (!egl10.eglDestroyContext(eglDisplay, eglContext)) {
                    Log.e("DefaultContextFactory", "display:" + eglDisplay + " context: " + eglContext);
                    throw new RuntimeException("eglDestroyContext" + egl10.eglGetError());
                }
                Log.i("DefaultContextFactory", "display:" + eglDisplay + " context: " + eglContext + " was destroyed as intended.");
                eglContextHelper.eglContext = null;
            }
            // Each handle is nulled after its release, so that step is skipped if it is reached
            // again.
            if (eglContextHelper.eglDisplay != null) {
                eglContextHelper.egl.eglTerminate(eglContextHelper.eglDisplay);
                eglContextHelper.eglDisplay = null;
            }
            this.contextCreated = false;
        }
    }

    @Override
    public final void finalize() {
        // Clearing the running flag ends the loop after its current pass; a() then runs under
        // queueLock.
        this.e.a = false;
        a();
    }

    /** Ends the loop: the thread tears its EGL state down and finishes. */
    public final void shutdown() {
        finalize();
    }

    public final Object runOnGlThread(Function0 function) {
        // On this thread the function runs directly; queuing it would only stall for the full
        // timeout, because the loop cannot run it while this call blocks the loop.
        if (Thread.currentThread().equals(this)) {
            return function.invoke();
        }
        V_2 task = new V_2();
        task.a.set(false);
        // The function is wrapped and queued, and the caller then waits on the signal's monitor.
        queueEvent(new MultiTaskRunnable(1, task, function));
        FrameSignal frameSignal = task.a;
        Object monitor = frameSignal.monitor;
        synchronized (monitor) {
            // Waits at most 2000 ms, and not at all if the signal was already set before the
            // monitor was taken.
            if (!frameSignal.signaled) {
                try {
                    monitor.wait(2000L);
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }
            }
        }
        // The result is read and cleared; after a timeout it is whatever task.b holds at that
        // moment, possibly null.
        Object taskResult = task.b;
        task.b = null;
        if (taskResult == null) {
            return null;
        }
        return taskResult;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable in) throws T {
        throw (T) in;
    }
}
