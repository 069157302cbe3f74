@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package p1

import androidx.compose.ui.text.caches.LruCache
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult

// Binding (README, "The Compose binding"): Compose UI's LruCache of typeface results under the
// obfuscated package p1, as app.adapters.SwitchLambda's case 3 calls it: b put, c remove. They give
// the entry they replaced or removed as Any?: Kotlin infers no type argument that is internal to the
// served Compose, and the case's synchronized block takes its type from them.

typealias b_2 = LruCache<TypefaceRequest, TypefaceResult>

fun b_2.b(key: TypefaceRequest, value: TypefaceResult): Any? = put(key, value)

fun b_2.c(key: TypefaceRequest): Any? = remove(key)
