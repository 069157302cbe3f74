package app.video.texture;

import android.graphics.Canvas;
import android.opengl.EGL14;
import android.view.Surface;

/**
 * An external texture whose pixels are drawn with an Android Canvas: lockCanvas gives a canvas on
 * the texture's Surface, unlockCanvas posts what was drawn and the next bind latches it.
 */
public class GlCanvasTexture extends ExternalTexture {
    private Canvas lockedCanvas;
    private volatile boolean ready;

    public GlCanvasTexture() {
        this(1, 1);
    }

    public GlCanvasTexture(int width, int height) {
        super(width, height);
    }

    public final void resize(int width, int height) {
        setSize(width, height);
    }

    public final void changeSize(int width, int height) {
        setSize(width, height);
    }

    /**
     * A canvas on the texture's surface; null while the texture has no surface yet (it is made at the
     * first bind on a GL thread, or here when a GL context is current) or the surface refuses a lock.
     */
    public final Canvas lockCanvas() {
        if (this.surface == null && EGL14.eglGetCurrentContext() != EGL14.EGL_NO_CONTEXT) {
            makeCurrent();
        }
        Surface surface = this.surface;
        if (surface == null) {
            return null;
        }
        try {
            this.lockedCanvas = surface.lockCanvas(null);
        } catch (RuntimeException e) {
            this.lockedCanvas = null;
        }
        return this.lockedCanvas;
    }

    public final Canvas surfaceCanvas() {
        return lockCanvas();
    }

    /** Posts the drawn canvas; the frame is latched into the texture at the next bind. */
    public final void unlockCanvas() {
        Canvas canvas = this.lockedCanvas;
        Surface surface = this.surface;
        this.lockedCanvas = null;
        if (canvas != null && surface != null) {
            surface.unlockCanvasAndPost(canvas);
            this.frameAvailable.set(true);
            this.ready = true;
        }
    }

    /** True once a drawn frame was posted. */
    public final boolean isReady() {
        return this.ready;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        this.ready = false;
    }
}
