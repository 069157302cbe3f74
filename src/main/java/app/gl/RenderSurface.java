package app.gl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.TextureView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A view that shows frames drawn by a GL render thread (the camera screen's preview). Frames are
 * requested with {@link #scheduleRender(RenderSurface)}; at most one frame task is queued, and a
 * request made while one runs is served by one more frame. Tasks for the thread go through
 * {@link #queueTask(Runnable)}.
 */
public class RenderSurface extends TextureView implements TextureView.SurfaceTextureListener {
    public final AtomicBoolean renderRequested = new AtomicBoolean(false);
    public final AtomicBoolean renderPending = new AtomicBoolean(false);
    public final EglSurfaceHandler eglSurfaceHandler = new EglSurfaceHandler();
    public volatile boolean hasSurface;
    private boolean allowBackgroundRender;
    private GLRenderThread thread;

    public RenderSurface(Context context) {
        super(context);
        eglSurfaceHandler.setView(this);
        setSurfaceTextureListener(this);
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

    /** Drops the window surface (it is made again for the current surface texture) and draws. */
    public void refreshSurface(boolean redraw) {
        eglSurfaceHandler.release();
        if (redraw) {
            scheduleRender(this);
        }
    }

    public boolean canRender() {
        return getWidth() > 0 && getHeight() > 0;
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

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        hasSurface = true;
        queueTask(new RenderRunnable(this, 0));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        queueTask(new RenderRunnable(this, 0));
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        hasSurface = false;
        queueTask(eglSurfaceHandler::release);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
