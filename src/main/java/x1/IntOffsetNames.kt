package x1

// Binding (README, "The Compose binding"): Compose's IntOffset under x1.g_2; g_2(packed) is the
// offset of a packed value (x in the high 32 bits, y in the low).
typealias g_2 = androidx.compose.ui.unit.IntOffset

/**
 * IntOffset.copy in its defaults-mask form on a packed offset: x unless mask bit 1, y unless mask bit 2 (a set
 * bit keeps the offset's own), packed again.
 */
fun androidx.compose.ui.unit.IntOffset.Companion.a(x: Int, y: Int, mask: Int, packed: Long): Long {
    val newX = if (mask and 1 != 0) (packed shr 32).toInt() else x
    val newY = if (mask and 2 != 0) (packed and 0xffffffffL).toInt() else y
    return (newX.toLong() shl 32) or (newY.toLong() and 0xffffffffL)
}

/** IntOffset's equality on two packed offsets. */
fun androidx.compose.ui.unit.IntOffset.Companion.b(first: Long, second: Long): Boolean = first == second
