package gl;

import android.opengl.EGLContext;

/**
 * The EGL context that EglReleaser destroys; EglDefaults.noContext holds EGL_NO_CONTEXT.
 */
public final class EglConfigHandle {
	public final EGLContext eglContext;

	public EglConfigHandle(EGLContext eglContext) {
		this.eglContext = eglContext;
	}
}
