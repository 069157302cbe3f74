/*
 * Tears down EGL state when a display is set, then resets the fields to the defaults, so a second
 * call, such as from finalize, skips every EGL call.
 */
package egl;

import gl.EglConfigHandle;
import gl.EglDefaults;
import gl.EglDisplayHandle;
import gl.EglSurfaceDefaults;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

public final class EglReleaser extends EglHandles {
	public final void release() {
		EglDisplayHandle defaultDisplay = this.display;
		EglDisplayHandle noDisplay = EglDefaults.noDisplay;
		if (defaultDisplay != noDisplay) {
			EglSurfaceDefaults defaultSurface = EglDefaults.noSurface;


			EglConfigHandle defaultConfig = EglDefaults.noContext;
			// Unbinding first lets eglDestroyContext free the context at once; under EGL a context
			// that is still current is only destroyed after release.
			EGL14.eglMakeCurrent(display.eglDisplay, defaultSurface.eglSurface, defaultSurface.eglSurface, defaultConfig.eglContext);

			EGLDisplay eglDisplay = this.display.eglDisplay;
			EGLContext eglContext = this.config.eglContext;

			EGL14.eglDestroyContext(eglDisplay, eglContext);
			
			EGL14.eglReleaseThread();
			EGL14.eglTerminate(display.eglDisplay);
		}

		this.display= noDisplay;
		this.config= EglDefaults.noContext;
		this.context= null;
	}

	@Override
	public final void finalize() {
		this.release();
	}
}
