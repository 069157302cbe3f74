package geometry

// Binding (README, "The Compose binding"): Compose geometry's Offset as its packed value (x in the
// high 32 bits, y in the low), and Rect.

object Offsets {
    /** Offset.Unspecified: both halves NaN. */
    const val UNSPECIFIED: Long = 0x7fc000007fc00000L

    @JvmStatic
    fun x(packed: Long): Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
}

typealias Rect = androidx.compose.ui.geometry.Rect

val androidx.compose.ui.geometry.Rect.Companion.ZERO: androidx.compose.ui.geometry.Rect
    get() = Zero

/** Rect.copy in compiled form: the mask's bits keep the rect's own value (1 left, 2 top, 4 right, 8 bottom). */
fun androidx.compose.ui.geometry.Rect.Companion.copyWith(
    rect: androidx.compose.ui.geometry.Rect, left: Float, right: Float, top: Float, defaults: Int,
): androidx.compose.ui.geometry.Rect = rect.copy(
    left = if ((defaults and 1) != 0) rect.left else left,
    right = if ((defaults and 4) != 0) rect.right else right,
    top = if ((defaults and 2) != 0) rect.top else top,
)
