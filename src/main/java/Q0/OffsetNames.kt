package Q0

import androidx.compose.ui.geometry.Offset

// Binding (README, "The Compose binding"): Compose geometry's Offset under the obfuscated package
// Q0: c_2 the offset (made from its packed value, a that value), c_2.b Offset.Zero and c_2.c its
// equality in compiled form (equals-impl0).

typealias c_2 = Offset

/** The packed value: x's float bits in the high 32 bits, y's in the low. */
val Offset.a: Long
    get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

val Offset.Companion.b: Offset
    get() = Zero

fun Offset.Companion.c(first: Offset, second: Offset): Boolean = first == second
