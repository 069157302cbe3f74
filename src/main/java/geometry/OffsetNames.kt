@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package geometry

// Binding (README, "The Compose binding"): Compose geometry's Offset, and its packed value (x in
// the high 32 bits, y in the low) as the sheet's scroll dispatch (ui.sheet.SheetActionLambda)
// scales it and reads its y.

typealias Offset = androidx.compose.ui.geometry.Offset

/** Offset.times on a packed value: both coordinates scaled, packed again. */
fun androidx.compose.ui.geometry.Offset.Companion.times(packed: Long, factor: Float): Long =
    (androidx.compose.ui.geometry.Offset(packed) * factor).packedValue

fun androidx.compose.ui.geometry.Offset.Companion.getY(packed: Long): Float = Offsets.y(packed)
