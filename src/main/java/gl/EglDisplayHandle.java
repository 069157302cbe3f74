package gl;

import android.opengl.EGLDisplay;

/**
 * An EGL display as EglReleaser resets it; EglDefaults.noDisplay holds EGL_NO_DISPLAY.
 */
public final class EglDisplayHandle {
	public final EGLDisplay eglDisplay;

	public EglDisplayHandle(EGLDisplay eglDisplay) {
		this.eglDisplay = eglDisplay;
	}
}
