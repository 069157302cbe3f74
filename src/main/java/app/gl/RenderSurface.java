package app.gl;

import android.content.Context;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A view that shows frames drawn by a GL render thread (the camera screen's preview, the editor's
 * surface views). Frames are requested with {@link #scheduleRender(RenderSurface)}; at most one
 * frame task is queued, and a request made while one runs is served by one more frame. Tasks for
 * the thread go through {@link #queueTask(Runnable)}. The view follows its surface through its own
 * holder callback, so subclasses can register theirs beside it; rendering can be paused with
 * {@link #setRenderEnabled(boolean)}.
 */
public class RenderSurface extends SurfaceView {
    public final AtomicBoolean renderRequested = new AtomicBoolean(false);
    public final AtomicBoolean renderPending = new AtomicBoolean(false);
    public final EglSurfaceHandler eglSurfaceHandler = new EglSurfaceHandler();
    public volatile boolean hasSurface;
    /** False while rendering is paused: frames are then not drawn. */
    public volatile boolean renderEnabled = true;
    private boolean allowBackgroundRender;
    private GLRenderThread thread;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            hasSurface = true;
            queueTask(new RenderRunnable(RenderSurface.this, 0));
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            queueTask(new RenderRunnable(RenderSurface.this, 0));
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            hasSurface = false;
            queueTask(eglSurfaceHandler::release);
        }
    };

    public RenderSurface(Context context) {
        this(context, null, 0);
    }

    public RenderSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        eglSurfaceHandler.setView(this);
        getHolder().addCallback(surfaceCallback);
    }

    /** Pauses or resumes rendering; resuming draws a frame. */
    public void setRenderEnabled(boolean enabled) {
        renderEnabled = enabled;
        if (enabled) {
            scheduleRender(this);
        }
    }

    /** Runs the task on the render thread; a thread that has died is replaced. */
    public final synchronized void queueTask(Runnable task) {
        if (thread == null || !thread.isAlive()) {
            thread = new GLRenderThread();
            thread.start();
        }
        thread.queueEvent(task);
    }

    /** Queues a frame, or marks one pending while a frame task is already queued. */
    public static void scheduleRender(RenderSurface owner) {
        if (owner.renderRequested.compareAndSet(false, true)) {
            owner.queueTask(new RenderRunnable(owner, 1));
        } else {
            owner.renderPending.set(true);
        }
    }

    /** Drops the window surface (it is made again for the current surface) and draws. */
    public void refreshSurface(boolean redraw) {
        eglSurfaceHandler.release();
        if (redraw) {
            scheduleRender(this);
        }
    }

    public boolean canRender() {
        return renderEnabled && getWidth() > 0 && getHeight() > 0;
    }

    /** Draws a frame into the current surface: the view's area cleared to black. */
    public void render() {
        GLES20.glViewport(0, 0, getWidth(), getHeight());
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public final boolean getAllowBackgroundRender() {
        return allowBackgroundRender;
    }

    public final void setAllowBackgroundRender(boolean allow) {
        allowBackgroundRender = allow;
    }
}
