/*
 * A TextureView base that draws editor frames on a GLRenderThread through an EglSurfaceHandler
 * bound to the view, and registers with its StateHandler while attached to a window. scheduleFrame
 * queues the shared frame task at most once until that task starts; further calls only set
 * repostRequested, so a burst of requests gives one extra frame. The render thread is created
 * lazily and replaced when it has died, which marks the view dirty and restartRequired. The next
 * frame then reruns checkReady and rebuilds deferredValues before subclasses draw in prepareFrame.
 */
package re;

import app.gl.EglSurfaceHandler;
import app.gl.GLRenderThread;
import app.settings.StateHandler;
import app.settings.StateHandler.StateHandlerException;
import app.settings.StateHandler.StateHandlerOwner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ly.img.android.pesdk.backend.model.state.EditorShowState;

public abstract class EditorTextureView extends TextureView implements StateHandlerOwner {

    /**
     * Replaced by getThread when null or no longer alive.
     */
    public GLRenderThread thread;

    public final StateHandler stateHandler;

    /**
     * EditorTask reads it to decide whether a failed makeCurrent is retried.
     */
    public boolean attached;

    public float uiDensity;

    public EditorShowState showState;

    /**
     * True until checkReady succeeds; EditorTask draws nothing while it is set.
     */
    public boolean dirty;

    /**
     * Tells EditorTask to rerun each DeferredValue initializer before the next frame.
     */
    public boolean restartRequired;

    public final EglSurfaceHandler renderer;

    public final EditorTask frameTask;

    /**
     * True from the moment the frame task is queued until that task starts running.
     */
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    public final AtomicBoolean repostRequested = new AtomicBoolean(false);

    /**
     * Holds the DeferredValue entries that EditorTask recomputes after a restart.
     */
    public final ArrayList deferredValues = new ArrayList();

    public EditorTextureView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        EglSurfaceHandler eglSurfaceHandler;
        if (isInEditMode()) {
            stateHandler = new StateHandler(context);
        } else {
            try {
                stateHandler = StateHandler.fromViewContext(context);
            } catch (StateHandlerException e) {
                // Outside edit mode the view cannot be built without a context that provides a
                // StateHandler.
                throw new RuntimeException("This view need an ImgLyActivity");
            }
        }

        this.uiDensity = getResources().getDisplayMetrics().density;
        this.showState = (EditorShowState) stateHandler.getStateModel(EditorShowState.class);

        // Both start true, so the first frame runs setup and fills the deferred values.
        dirty = true;
        restartRequired = true;
        eglSurfaceHandler = new EglSurfaceHandler();
        eglSurfaceHandler.setView(this);
        renderer = eglSurfaceHandler;
        // One task instance serves every frame; the scheduled flag keeps it queued at most once.
        frameTask = new EditorTask(this, 0);

    }

    private final GLRenderThread getThread() {
        GLRenderThread thread = this.thread;
        // A thread that has finished is treated like no thread at all.
        if (thread == null || !thread.isAlive()) {
            thread = null;
        }
        if (thread == null) {
            // a new render thread needs all values prepared again
            restartRequired = true;
            dirty = true;

            thread = new GLRenderThread();
            this.thread = thread;
        }

        return thread;
    }

    /** Whether the view can draw; by default, whether its GL setup for a new context succeeds. */
    public boolean checkReady() {
        return glSetup();
    }

    /** Prepares the view's GL state in a new context; a view with nothing to prepare is ready. */
    public boolean glSetup() {
        return true;
    }

    /** Asks for one more frame ({@link #scheduleFrame()}). */
    public final void requestRender() {
        scheduleFrame();
    }

    public final void scheduleFrame() {
        // Example: the first call flips false to true and queues; a second call before the task
        // runs only sets repostRequested; the task then clears scheduled, draws, sees the request
        // and schedules once more.
        if (scheduled.compareAndSet(false, true)) {
            getThread().queueEvent(frameTask);
        } else {
            repostRequested.set(true);
        }
    }

    @Override
    public final void finalize() {
        // Unbinds the renderer from this view when the view is collected.
        renderer.setView(null);
    }

    public final float getUiDensity() {
        return this.uiDensity;
    }

    public final void setAttached(boolean z) {
        this.attached = z;
    }

    public final EditorShowState getShowState() {
        return this.showState;
    }

    public final void setShowState(EditorShowState showState) {
        this.showState = showState;
    }

    public final void setUiDensity(float f) {
        this.uiDensity = f;
    }

    public abstract void prepareFrame();

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach schedules a frame so the view draws without waiting for a request.
        scheduleFrame();
        attached = true;
        stateHandler.register(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        this.stateHandler.unregister(this);
        // Release runs on the render thread as its own task with action 1, not on the UI thread.
        getThread().queueEvent(new EditorTask(this, 1));
    }

    @Override
    public final StateHandler getStateHandler() {
        return stateHandler;
    }

}
