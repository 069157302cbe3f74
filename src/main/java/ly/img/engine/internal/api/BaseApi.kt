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
        private val continuation: CancellableContinuation<*>?,
        private val scope: ProducerScope<*>?,
        private val onError: ((Throwable) -> Any?)?,
        private val dispatcher: ((T) -> Any?)?,
    ) : NativeCallback {
        val handle: Int = nextHandle.incrementAndGet()

        /** [handle] under the name that the engine calls read it by. */
        @JvmName("handleOf")
        fun getHandle(): Int = handle

        /**
         * The parts by name, each left out at will; the continuation, the scope and the dispatcher
         * also go by the other names that the engine calls give them.
         */
        constructor(
            continuation: CancellableContinuation<*>? = null,
            scope: ProducerScope<*>? = null,
            onError: ((Throwable) -> Any?)? = null,
            dispatcher: ((T) -> Any?)? = null,
            awaitable: CancellableContinuation<*>? = null,
            callbackContinuation: CancellableContinuation<*>? = null,
            callbackThumbnailScope: ProducerScope<*>? = null,
            handler: ((T) -> Any?)? = null,
            resultHandler: ((T) -> Any?)? = null,
            context: ((T) -> Any?)? = null,
            callbackResultMapper: ((T) -> Any?)? = null,
            onSuccess: ((T) -> Any?)? = null,
            callback: CancellableContinuation<*>? = null,
            callbackDispatcher: ((T) -> Any?)? = null,
        ) : this(
            continuation ?: awaitable ?: callbackContinuation ?: callback,
            scope ?: callbackThumbnailScope,
            onError,
            dispatcher ?: handler ?: resultHandler ?: context ?: callbackResultMapper ?: onSuccess ?: callbackDispatcher,
        )

        constructor(cont: CancellableContinuation<T>, dispatcher: (T) -> Any?) : this(cont, null, null, dispatcher)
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
