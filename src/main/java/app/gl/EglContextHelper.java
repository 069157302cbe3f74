package app.gl;

import android.graphics.SurfaceTexture;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import app.editor.config2.EglSettings;
import app.fonts.TypefaceLoader;
import xd.ContextFactory;

/**
 * A render thread's EGL state: the display, an OpenGL ES 2 context with an RGBA 8888 config, and the
 * surface on the thread's own (offscreen) surface texture that is current while no view's surface
 * is. {@link GLRenderThread} sets it up, calls {@link #start()} on its thread and tears it down.
 */
public final class EglContextHelper {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    public EGL10 egl;
    public EGLDisplay eglDisplay;
    public EGLConfig eglConfig;
    public EGLContext eglContext;
    public EGLSurface eglSurface;
    public SurfaceTexture surfaceTexture;
    public EglSettings settings;
    public ContextFactory contextFactory;
    public TypefaceLoader typefaceLoader;

    /** Makes the display, config, context and the thread's own surface, and makes them current. */
    public void start() {
        egl = E2EInitializer.INSTANCE.invoke();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed");
        }
        if (!egl.eglInitialize(eglDisplay, new int[2])) {
            throw new RuntimeException("eglInitialize failed: " + egl.eglGetError());
        }
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        int[] attributes = {
                EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE
        };
        if (!egl.eglChooseConfig(eglDisplay, attributes, configs, 1, count) || count[0] == 0) {
            throw new RuntimeException("eglChooseConfig failed: " + egl.eglGetError());
        }
        eglConfig = configs[0];
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT,
                new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
            throw new RuntimeException("eglCreateContext failed: " + egl.eglGetError());
        }
        eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, surfaceTexture, null);
        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            throw new RuntimeException("eglCreateWindowSurface failed: " + egl.eglGetError());
        }
        makeCurrent();
    }

    /** Makes the context current on the thread's own surface again (after a view's surface). */
    public boolean makeCurrent() {
        return egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    }

    /** The EGL state of the calling render thread once its context is made, else null (app.video.gl.GlContext). */
    public static EglContextHelper current() {
        Thread thread = Thread.currentThread();
        EglContextHelper helper = thread instanceof GLRenderThread ? ((GLRenderThread) thread).eglHelper : null;
        return helper != null && helper.eglContext != null ? helper : null;
    }

    /** The surface that the context draws into now: the thread's own or a view's. */
    public EGLSurface getSurface() {
        return egl.eglGetCurrentSurface(EGL10.EGL_DRAW);
    }
}
