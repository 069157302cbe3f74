/*
 * Builds a CoroutineScope from a context through a static call; CoroutineScope adds a Job when the
 * context has none.
 */
package coroutinescope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Binding: kotlinx.coroutines' CoroutineScope(context). */
object Scopes {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
