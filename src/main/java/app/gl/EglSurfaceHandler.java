package app.gl;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * The EGL window surface of a view, made on the render thread's context: {@link #makeCurrent()}
 * (also {@link #enable()}) directs drawing to the view, {@link #swapBuffers()} shows the frame and
 * {@link #releaseCurrent()} (also {@link #disable()}) goes back to the thread's own surface. The
 * surface is made again when the view's surface texture or the thread's context changes. Call on
 * the render thread only.
 */
public final class EglSurfaceHandler {
    private WeakReference<TextureView> view = new WeakReference<>(null);
    private EGLSurface surface;
    private SurfaceTexture surfaceTexture;
    private EglContextHelper owner;
    public boolean isEnabled;

    public void setView(TextureView view) {
        this.view = new WeakReference<>(view);
    }

    /** False while the view has no surface texture or the thread has no context. */
    public boolean makeCurrent() {
        if (isEnabled) {
            throw new IllegalStateException("EglSurfaceHandler is already enabled");
        }
        TextureView target = view.get();
        SurfaceTexture texture = target != null ? target.getSurfaceTexture() : null;
        if (texture == null || !(Thread.currentThread() instanceof GLRenderThread)) {
            return false;
        }
        EglContextHelper helper = ((GLRenderThread) Thread.currentThread()).eglHelper;
        if (helper.eglContext == null) {
            return false;
        }
        if (surface != null && (texture != surfaceTexture || helper != owner)) {
            release();
        }
        if (surface == null) {
            surface = helper.egl.eglCreateWindowSurface(helper.eglDisplay, helper.eglConfig, texture, null);
            if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
                surface = null;
                return false;
            }
            surfaceTexture = texture;
            owner = helper;
        }
        isEnabled = helper.egl.eglMakeCurrent(helper.eglDisplay, surface, surface, helper.eglContext);
        return isEnabled;
    }

    public boolean enable() {
        return makeCurrent();
    }

    public void swapBuffers() {
        if (surface != null) {
            owner.egl.eglSwapBuffers(owner.eglDisplay, surface);
        }
    }

    public void releaseCurrent() {
        if (isEnabled) {
            isEnabled = false;
            owner.makeCurrent();
        }
    }

    public void disable() {
        releaseCurrent();
    }

    /** Destroys the window surface; the next makeCurrent() makes a new one. */
    public void release() {
        releaseCurrent();
        if (surface != null) {
            owner.egl.eglDestroySurface(owner.eglDisplay, surface);
            surface = null;
            surfaceTexture = null;
        }
    }
}
