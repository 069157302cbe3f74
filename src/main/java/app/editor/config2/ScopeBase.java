package app.editor.config2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import app.gl.GLRenderThread;

/**
 * An object that owns GL names (buffers, programs, textures) of the render thread's EGL context.
 * Every live one is known here: when the context is torn down it is queued on the thread for
 * {@link #releaseGlContext()} (its GL names are gone), and when a context is made again after a
 * teardown that was not final, it is queued for {@link #reboundGlContext(GLRenderThread)}.
 */
public abstract class ScopeBase {

    public static final Companion Companion = new Companion();

    /** Live GL objects, weakly held; the value is true once their context was lost and not yet rebound. */
    static final Map<ScopeBase, Boolean> LIVE = Collections.synchronizedMap(new WeakHashMap<ScopeBase, Boolean>());

    public ScopeBase() {
        LIVE.put(this, Boolean.FALSE);
    }

    /** The GL context is gone: the object's GL names are no longer valid. */
    public abstract void onRelease();

    /** A new GL context is current after the old one was lost. */
    public void onRebound() {
    }

    public final void releaseGlContext() {
        onRelease();
    }

    public final void reboundGlContext(GLRenderThread thread) {
        onRebound();
    }

    public static final class Companion {

        /** The render thread has made its context current: objects that lost theirs are queued for rebinding. */
        public final void attach(GLRenderThread thread) {
            for (ScopeBase scope : snapshot()) {
                if (Boolean.TRUE.equals(LIVE.get(scope))) {
                    LIVE.put(scope, Boolean.FALSE);
                    thread.reboundQueue.enqueue(scope);
                }
            }
        }

        /**
         * The render thread tears its context down: every live object is queued for release; unless the
         * release is final, it is rebound when the next context is made.
         */
        public final void detach(GLRenderThread thread, boolean finalRelease) {
            for (ScopeBase scope : snapshot()) {
                thread.releaseQueue.enqueue(scope);
                LIVE.put(scope, !finalRelease);
            }
        }

        private static ArrayList<ScopeBase> snapshot() {
            synchronized (LIVE) {
                return new ArrayList<>(LIVE.keySet());
            }
        }
    }
}
