package app.video.texture

import android.opengl.EGL14
import app.video.gl.GlContext
import app.gl.GLRenderThread
import kotlin.concurrent.withLock

object FrameBufferPools {

    private val pool = GlFrameBufferTexture.poolInstance

    fun getFrameBufferPool(): FrameBufferStub {
        // Without a current context, the pool is keyed by EGL_NO_SURFACE and shared by all such
        // callers.
        val surface = GlContext.current()?.surface ?: EGL14.EGL_NO_SURFACE
        // one pool per EGL surface; a new pool is cached only while the GL thread allows it
        val result = pool.lock.withLock {
            if (pool.instances.containsKey(surface)) {
                pool.instances[surface]
            } else {
                val created = pool.initializer()
                val thread = Thread.currentThread()
                // On a thread that is not a GLRenderThread, the new pool is returned but not cached.
                val glThread = thread as? GLRenderThread
                if (glThread != null && glThread.session.isActive) {
                    pool.instances[surface] = created
                }
                // If the session is inactive, the new pool is still returned but not cached, so
                // the next call creates another one.
                created
            }
        }
        return result as FrameBufferStub
      }
}
