/*
 * Fakes the EGL10 calls that render threads make under Robolectric, and draws nothing. Display,
 * config, context and surface handles all take their ids from one static counter, so every handle
 * made here has its own id for the whole run. eglMakeCurrent stores each thread's current context
 * and draw surface in thread locals, and eglGetCurrentContext and eglGetCurrentSurface read them
 * back. eglDestroyContext clears them only when the destroyed context is that thread's current
 * one. The other calls either succeed with no effect or throw UnsupportedOperationException.
 */
package com.google.android.gles_jni;

import java.util.concurrent.atomic.AtomicLong;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Stand-in for the device's EGL, which Robolectric doesn't have: the EGL10 object that
 * {@code EGLContext.getEGL()} hands out. Robolectric never instruments {@code javax.*}, so
 * {@code EGLContext} creates this class from the test class path, ahead of the platform's native
 * one. It hands out display, config, context and surface handles (the platform's handle classes;
 * the context's is the stand-in {@link EGLContextImpl}), keeps the current context and draw surface
 * of each thread
 * and accepts the calls that the render threads make; nothing is drawn. GLES20 and EGL14
 * calls go to Robolectric's own shadows.
 */
public class EGLImpl implements EGL10 {
    /**
     * The EGL code for no error, returned by every eglGetError, so callers that check after a call
     * never see a failure.
     */
    private static final int EGL_SUCCESS = 0x3000;
    /**
     * Static and shared by every handle kind, so ids keep rising across instances and tests and
     * never repeat.
     */
    private static final AtomicLong handles = new AtomicLong();
    /**
     * Takes id 1 when the class loads, so every later config, context or surface id is above 1,
     * and every eglGetDisplay returns this same object.
     */
    private static final EGLDisplay display = new EGLDisplayImpl(handles.incrementAndGet());
    /**
     * Per thread, like EGL's own current context: a context made current on one render thread is
     * not seen on another, and a thread that never called eglMakeCurrent gets null.
     */
    private static final ThreadLocal<EGLContext> current = new ThreadLocal<>();
    private static final ThreadLocal<EGLSurface> currentDraw = new ThreadLocal<>();

    @Override
    public EGLDisplay eglGetDisplay(Object displayId) {
        return display;
    }

    @Override
    public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        // The version 1.4 is written only when the array has room for two ints, and a null or
        // short array still gives success.
        if (majorMinor != null && majorMinor.length >= 2) {
            majorMinor[0] = 1;
            majorMinor[1] = 4;
        }
        return true;
    }

    @Override
    public boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count) {
        // A fresh config goes into slot 0 only when the caller gave room, yet count always reports
        // 1, so count must not be null even when configs is.
        if (configs != null && size > 0) {
            configs[0] = new EGLConfigImpl(handles.incrementAndGet());
        }
        count[0] = 1;
        return true;
    }

    @Override
    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attributes) {
        // The share context and attributes are ignored, and each call returns a context with a new
        // id.
        return new EGLContextImpl(handles.incrementAndGet());
    }

    @Override
    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attributes) {
        return new EGLSurfaceImpl(handles.incrementAndGet());
    }

    @Override
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        // The read surface is not kept, so eglGetCurrentSurface returns the draw surface whatever
        // readDraw asks for. Passing a null context stores null for this thread.
        current.set(context);
        currentDraw.set(draw);
        return true;
    }

    @Override
    public EGLContext eglGetCurrentContext() {
        return current.get();
    }

    @Override
    public EGLSurface eglGetCurrentSurface(int readDraw) {
        EGLSurface surface = currentDraw.get();
        // Unlike the context getter, a thread with no draw surface gets EGL_NO_SURFACE rather than
        // null.
        return surface != null ? surface : EGL_NO_SURFACE;
    }

    @Override
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    @Override
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    @Override
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        // This compares references: destroying a context that is not this thread's current one
        // leaves the thread locals as they are.
        if (current.get() == context) {
            current.remove();
            currentDraw.remove();
        }
        return true;
    }

    @Override
    public boolean eglTerminate(EGLDisplay display) {
        return true;
    }

    @Override
    public int eglGetError() {
        return EGL_SUCCESS;
    }

    // Not called by the project's code.

    @Override
    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attributes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attributes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
        throw new UnsupportedOperationException();
    }

    @Override
    public EGLDisplay eglGetCurrentDisplay() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String eglQueryString(EGLDisplay display, int name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean eglReleaseThread() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean eglWaitGL() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean eglWaitNative(int engine, Object bindTarget) {
        throw new UnsupportedOperationException();
    }
}
