package app.editor.config2

import app.gl.GLRenderThread
import java.util.concurrent.locks.ReentrantLock
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext
import kotlin.concurrent.withLock
import kotlin.reflect.KProperty

/**
 * A property whose value is kept per EGL context: each context current on the calling thread sees
 * its own value, made by [initializer] on first read. A render thread that first stores a value
 * here is handed this store, so it drops its context's value before destroying the context.
 * The frame buffer pools (`GlFrameBufferTexture.poolInstance`) key one by the current surface, under
 * the names [instances] and [initializer].
 */
class StateStore<T>(@JvmField val initializer: () -> T) {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val contexts = HashMap<Any?, T>()

    val instances: HashMap<Any?, T>
        get() = contexts

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val context = currentContext()
        lock.withLock {
            if (contexts.containsKey(context)) {
                @Suppress("UNCHECKED_CAST")
                return contexts[context] as T
            }
        }
        val value = initializer()
        setValue(thisRef, property, value)
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val context = currentContext()
        val added = lock.withLock {
            val isNew = !contexts.containsKey(context)
            contexts[context] = value
            isNew
        }
        if (added) {
            (Thread.currentThread() as? GLRenderThread)?.eglHelperPool?.add(this)
        }
    }

    private fun currentContext(): EGLContext? = (EGLContext.getEGL() as EGL10).eglGetCurrentContext()
}
