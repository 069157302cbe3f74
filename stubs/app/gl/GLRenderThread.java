package app.gl;

import android.os.SystemClock;

/**
 * Stand-in for the editor's GL render thread (the project's app/gl/GLRenderThread.java stays out of
 * the build with the EGL host that Robolectric lacks): a thread that stays alive until it is shut
 * down, and renders nothing.
 */
public final class GLRenderThread extends Thread {
    public final RunningFlag runningFlag = new RunningFlag();

    public GLRenderThread() {
        super("GLThread-" + SystemClock.elapsedRealtime());
        setDaemon(true);
    }

    @Override
    public void run() {
        synchronized (runningFlag) {
            while (runningFlag.value) {
                try {
                    runningFlag.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public void shutdown() {
        synchronized (runningFlag) {
            runningFlag.value = false;
            runningFlag.notifyAll();
        }
    }

    /** Set while the thread runs. */
    public static final class RunningFlag {
        public volatile boolean value = true;
    }
}
