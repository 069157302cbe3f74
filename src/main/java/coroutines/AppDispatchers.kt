package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** Binding: the background dispatcher is kotlinx.coroutines' IO dispatcher ([DispatcherSet.io]). */
object AppDispatchers {
    @JvmStatic
    val background: CoroutineDispatcher
        get() = DispatcherSet.io
}
