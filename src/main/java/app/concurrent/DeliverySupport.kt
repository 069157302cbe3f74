@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "OPT_IN_USAGE_ERROR", "UNCHECKED_CAST")

package app.concurrent

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/** Binding (README, "Library names"): kotlinx.coroutines' undelivered-element calls. */
object DeliverySupport {
    /** Runs the callback on the element; its failure is returned, not thrown. */
    fun callOnUndelivered(onUndelivered: ((Any?) -> Any?)?, element: Any?, previous: Throwable?): Throwable? {
        if (onUndelivered == null) return previous
        return (onUndelivered as (Any?) -> Unit).callUndeliveredElementCatchingException(element, previous as kotlinx.coroutines.internal.UndeliveredElementException?)
    }

    /** Reports the failure to the context's exception handler. */
    fun handleFailure(context: CoroutineContext, failure: Throwable) = handleCoroutineException(context, failure)
}
