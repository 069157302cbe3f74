/*
 * Returns EGLContext.getEGL() cast to EGL10 each time it is invoked.
 */
package app.gl

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext

object E2EInitializer : () -> EGL10 {
    override fun invoke(): EGL10 {
        return EGLContext.getEGL() as EGL10
    }
}
