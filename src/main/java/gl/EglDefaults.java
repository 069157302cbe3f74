package gl;

import android.opengl.EGL14;

/**
 * The "no display", "no surface" and "no context" handles that EglReleaser resets to.
 */
public final class EglDefaults {
	public static final EglDisplayHandle noDisplay = new EglDisplayHandle(EGL14.EGL_NO_DISPLAY);
	public static final EglSurfaceDefaults noSurface = new EglSurfaceDefaults(EGL14.EGL_NO_SURFACE);
	public static final EglConfigHandle noContext = new EglConfigHandle(EGL14.EGL_NO_CONTEXT);

	private EglDefaults() {
	}
}
