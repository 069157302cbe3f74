/*
 * Holds the EGL display, config and context handles that EglReleaser resets.
 */
package egl;

import gl.EglConfigHandle;
import gl.EglDisplayHandle;
import gl.EglSurfaceHandle;

public abstract class EglHandles {
	public EglSurfaceHandle context;


	public EglConfigHandle config;

	public EglDisplayHandle display;

}
