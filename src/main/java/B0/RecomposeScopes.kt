@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package B0

import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeOwner

// Binding (README, "The Compose binding"): Compose's RecomposeScopeImpl (internal; what a restart
// group's end returns) under B0.x0, as app.lazy.ActionFunction's case 4 calls it: b its owner (a
// private field, read by reflection), owner.q(scope, instance) invalidate.
typealias x0 = RecomposeScopeImpl

val x0.b: RecomposeScopeOwner?
    get() = RecomposeScopeImpl::class.java.getDeclaredField("owner").let {
        it.isAccessible = true
        it.get(this) as RecomposeScopeOwner?
    }

/** Its result (InvalidationResult) is internal to Compose and can't stand here: the call gives none. */
fun RecomposeScopeOwner.q(scope: RecomposeScopeImpl, instance: Any?) {
    javaClass.getMethod("invalidate", RecomposeScopeImpl::class.java, Any::class.java).invoke(this, scope, instance)
}
