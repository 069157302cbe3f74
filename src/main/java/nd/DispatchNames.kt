@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "UNCHECKED_CAST")

package nd

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.internal.DispatchedContinuation

// Binding (README, "Runtime names"): kotlinx.coroutines' dispatched continuation under the obfuscated
// package nd, as app.util2.CoreUtils.claimCancellable (kotlinx's getOrCreateCancellableContinuation,
// inlined) calls it: i_2 DispatchedContinuation, Y the updater of its reusable cancellable
// continuation slot (a private static field of the served class, read by reflection), j_2.b the
// REUSABLE_CLAIMED marker.

typealias i_2<T> = DispatchedContinuation<T>

val Y: AtomicReferenceFieldUpdater<Any, Any?> = run {
    val field = DispatchedContinuation::class.java.getDeclaredField("_reusableCancellableContinuation\$volatile\$FU")
    field.isAccessible = true
    field.get(null) as AtomicReferenceFieldUpdater<Any, Any?>
}

object j_2 {
    val b: Any get() = kotlinx.coroutines.internal.REUSABLE_CLAIMED
}
