package app.gl;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * The EGL window surface of a view, made on the render thread's context: {@link #makeCurrent()}
 * (also {@link #enable()}) directs drawing to the view, {@link #swapBuffers()} shows the frame and
 * {@link #releaseCurrent()} (also {@link #disable()}) goes back to the thread's own surface. The
 * surface is made again when the view's window or the thread's context changes. Call on
 * the render thread only.
 */
public final class EglSurfaceHandler {
    private WeakReference<View> view = new WeakReference<>(null);
    private EGLSurface surface;
    private Object surfaceTexture;
    private EglContextHelper owner;
    public boolean isEnabled;

    public void setView(View view) {
        this.view = new WeakReference<>(view);
    }

    /** The window that the view draws into: a surface texture, a holder with a valid surface, or null. */
    private static Object windowOf(View target) {
        if (target instanceof TextureView) {
            return ((TextureView) target).getSurfaceTexture();
        }
        if (target instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) target).getHolder();
            return holder.getSurface() != null && holder.getSurface().isValid() ? holder : null;
        }
        return null;
    }

    /** False while the view has no surface or the thread has no context. */
    public boolean makeCurrent() {
        if (isEnabled) {
            throw new IllegalStateException("EglSurfaceHandler is already enabled");
        }
        View target = view.get();
        Object texture = target != null ? windowOf(target) : null;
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
