package gl;

import android.opengl.EGLSurface;

/**
 * An EGL surface as EglReleaser binds it; EglDefaults.noSurface holds EGL_NO_SURFACE.
 */
public final class EglSurfaceDefaults {
	public final EGLSurface eglSurface;

	public EglSurfaceDefaults(EGLSurface eglSurface) {
		this.eglSurface = eglSurface;
	}
}
