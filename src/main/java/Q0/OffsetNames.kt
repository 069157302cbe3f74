@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q0

import androidx.compose.ui.geometry.Offset

// Binding (README, "The Compose binding"): Compose's Offset under Q0.c_2, in the compiled form its
// callers use (a position packed in a Long): c_2(packed) boxes it, a its packed value; on the
// companion b the zero offset, d the unspecified one, c(x, y) whether two packed offsets are equal,
// e(packed) and f(packed) its x and y.
typealias c_2 = Offset

/** Compose's Rect (ActionFunction case 1: the rect to bring into view). */
typealias d_2 = androidx.compose.ui.geometry.Rect

val c_2.a: Long get() = packedValue

val Offset.Companion.b: Long get() = Offset.Zero.packedValue

val Offset.Companion.d: Long get() = Offset.Unspecified.packedValue

fun Offset.Companion.c(first: Long, second: Long): Boolean = first == second

fun Offset.Companion.e(packed: Long): Float = Offset(packed).x

fun Offset.Companion.f(packed: Long): Float = Offset(packed).y
