package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Binding (README, "Runtime names"): kotlinx.coroutines' launch and withContext as compiled code
 * calls them: launch with its defaults mask (bit 1 the context, bit 2 the start), withContext with
 * the caller's continuation first. The blocks are compiled-form suspend lambdas (Function2).
 */
object CoroutineBuilders {
    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(value: Any?): T = value as T

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            erased<suspend CoroutineScope.() -> Unit>(block),
        )

    @JvmStatic
    fun withContext(continuation: Continuation<*>, context: CoroutineContext, block: Any): Any? {
        val call: suspend () -> Any? = {
            kotlinx.coroutines.withContext(context, erased<suspend CoroutineScope.() -> Any?>(block))
        }
        return call.startCoroutineUninterceptedOrReturn(erased<Continuation<Any?>>(continuation))
    }
}
