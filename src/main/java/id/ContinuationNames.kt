@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")

package id

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl

// Binding (README, "Runtime names"): kotlinx.coroutines' cancellable continuation under the
// obfuscated package id, as app.util2.CoreUtils.claimCancellable (kotlinx's
// getOrCreateCancellableContinuation with resetStateReusable, inlined) calls it: m_2
// CancellableContinuationImpl, m_2(resumeMode, delegate) its constructor, X / f the updaters of its
// state and of its decision-and-index word, m() detachChild, w_2.d the idempotent resume of a
// completed state, b_2.a the Active state. The updaters and the two file-private classes are private
// to the served library: they are reached by reflection.

typealias m_2<T> = CancellableContinuationImpl<T>

fun <T> m_2(resumeMode: Int, delegate: Continuation<T>): m_2<T> =
    CancellableContinuationImpl(delegate, resumeMode)

private fun <T> staticField(name: String): T {
    val field = CancellableContinuationImpl::class.java.getDeclaredField(name)
    field.isAccessible = true
    return field.get(null) as T
}

val X: AtomicReferenceFieldUpdater<Any, Any?> = staticField("_state\$volatile\$FU")

val f: AtomicIntegerFieldUpdater<Any> = staticField("_decisionAndIndex\$volatile\$FU")

fun m_2<*>.m() {
    detachChild()
}

/** kotlinx's CompletedContinuation (file-private): d is its idempotent resume token. */
object w_2 {
    private val type: Class<*> = Class.forName("kotlinx.coroutines.CompletedContinuation")

    /** The idempotent resume of [state] when it is a completed continuation, else null. */
    fun d(state: Any?): Any? {
        if (state == null || !type.isInstance(state)) return null
        val field = type.getDeclaredField("idempotentResume")
        field.isAccessible = true
        return field.get(state)
    }
}

/** kotlinx's Active state (file-private object). */
object b_2 {
    val a: Any = Class.forName("kotlinx.coroutines.Active").getDeclaredField("INSTANCE").let {
        it.isAccessible = true
        it.get(null)
    }
}

/** s(): initCancellability, the first step of a cancellable suspension (suspendCancellableCoroutine's). */
fun m_2<*>.s() {
    initCancellability()
}

/**
 * The last step of a cancellable suspension: the value when the continuation was resumed already,
 * else COROUTINE_SUSPENDED (it is resumed once, later); getResult.
 */
fun m_2<*>.result(): Any? = getResult()
