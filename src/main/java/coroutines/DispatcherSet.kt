/*
 * Exposes Dispatchers.IO through a static getter that reads it on each access.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Binding: kotlinx.coroutines' IO dispatcher. */
object DispatcherSet {
    @JvmStatic
    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}
