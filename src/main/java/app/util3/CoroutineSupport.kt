package app.util3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runtime names (README, "Runtime names"): launch in its defaults-mask form, as [N_2.I]. */
object CoroutineSupport {
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        N_2.I(scope, context, start, block, mask)
}
