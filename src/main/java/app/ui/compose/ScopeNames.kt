@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.ui.compose

// Binding (README, "The Compose binding"): v() the composer's current recompose scope, a
// scope's a its flags (bit 1: used); a remembered coroutine scope's holder's a its scope.

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.RecomposeScope
import kotlinx.coroutines.CoroutineScope

fun androidx.compose.runtime.Composer.v(): RecomposeScope? = recomposeScope

var RecomposeScope.a: Int
    get() = javaClass.getDeclaredField("flags").let { it.isAccessible = true; it.getInt(this) }
    set(value) = javaClass.getDeclaredField("flags").let { it.isAccessible = true; it.setInt(this, value) }

val CompositionScopedCoroutineScopeCanceller.a: CoroutineScope
    get() = coroutineScope
