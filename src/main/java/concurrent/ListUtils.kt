package concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Binding (README, "Runtime names"): kotlinx.coroutines' IO and Default dispatchers. */
object ListUtils {
    val IO: CoroutineDispatcher
        get() = Dispatchers.IO

    val DEFAULT: CoroutineDispatcher
        get() = Dispatchers.Default
}
