@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a1

import androidx.compose.ui.input.pointer.PointerInputChange

// Binding (README, "The Compose binding"): Compose UI's pointer input under the obfuscated package a1
// for Kotlin callers: p_2 a PointerInputChange (a() consumes it, c its position, packed).
typealias p_2 = PointerInputChange

fun p_2.a() = consume()

val p_2.c: Long get() = position.packedValue
