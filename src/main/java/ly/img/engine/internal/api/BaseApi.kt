package ly.img.engine.internal.api

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope

/**
 * Base of the engine's API classes; holds the callback that carries one native request back to
 * the coroutine (or producer scope) waiting for it.
 */
open class BaseApi {

    /**
     * The callback of one native request, known to the engine by [handle]. A result resumes
     * [continuation] (or is sent to [scope]); dispatcher sees each result first, onError each
     * failure. T is the result type that the engine reports.
     */
    class NativeCallbackImpl<T, R>(
        private val continuation: CancellableContinuation<*>? = null,
        private val scope: ProducerScope<*>? = null,
        private val onError: ((Throwable) -> Any?)? = null,
        private val dispatcher: ((T) -> Any?)? = null,
    ) : NativeCallback {
        val handle: Int = nextHandle.incrementAndGet()

        constructor(cont: CancellableContinuation<*>, dispatcher: (T) -> Any?) : this(cont, null, null, dispatcher)
        constructor(jobScope: ProducerScope<*>, dispatcher: (T) -> Any?) : this(null, jobScope, null, dispatcher)

        /** A result that the caller has at once (a native call with no callback). */
        fun onSuccess(result: T) = onResult(result)

        @Suppress("UNCHECKED_CAST")
        override fun onResult(result: Any?) {
            val value = result as T
            dispatcher?.invoke(value)
            (scope as ProducerScope<Any?>?)?.trySend(value)
            val cont = continuation as CancellableContinuation<Any?>?
            if (cont != null && cont.isActive) cont.resume(value)
        }

        override fun onFailure(message: String) {
            val error = IllegalStateException(message)
            onError?.invoke(error)
            scope?.close(error)
            val cont = continuation
            if (cont != null && cont.isActive) cont.resumeWithException(error)
        }
    }

    companion object {
        private val nextHandle = AtomicInteger()
    }
}
