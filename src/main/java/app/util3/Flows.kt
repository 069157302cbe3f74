@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.util3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest

/**
 * kotlinx flow's operators in compiled form (a suspend lambda as a (value, continuation) function,
 * a suspend call given its continuation), under the names that app.ui6.LoadCoroutine calls.
 */
object Flows {
    /** `flow.mapLatest(transform)`, the transform a compiled suspend lambda. */
    fun mapLatest(transform: Function2<Any?, Any?, Any?>, flow: Flow<Any?>): Flow<Any?> =
        flow.mapLatest { value -> suspendCoroutineUninterceptedOrReturn { c -> transform.invoke(value, c) } }

    /** `flow.collect()`: the result, or COROUTINE_SUSPENDED and the continuation resumed at its end. */
    fun collect(flow: Flow<*>, continuation: Continuation<*>): Any? {
        val block: suspend () -> Unit = { flow.collect() }
        return (block as Function1<Continuation<*>, Any?>).invoke(continuation)
    }
}
