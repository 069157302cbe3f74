@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package o

import androidx.compose.ui.text.caches.LruCache
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult

// Binding (README, "The Compose binding"): Compose UI's typeface request cache under the obfuscated
// package o, as app.adapters.SwitchLambda's case 3 calls it: b its lock, c its result cache (private
// fields of the served class, read by reflection).

typealias A_2 = TypefaceRequestCache

private fun <T> Any.privateField(name: String): T {
    val field = javaClass.getDeclaredField(name)
    field.isAccessible = true
    return field.get(this) as T
}

val A_2.b: Any get() = privateField("lock")

val A_2.c: LruCache<TypefaceRequest, TypefaceResult> get() = privateField("resultCache")
