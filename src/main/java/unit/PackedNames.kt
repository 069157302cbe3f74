package unit

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// Binding (README, "The Compose binding"): Compose's IntSize and IntOffset in their packed form
// (the high 32 bits the width or x, the low 32 bits the height or y): PackedSize(packed) and
// PackedOffset(packed) are their own constructors.

typealias PackedSize = IntSize

typealias PackedOffset = IntOffset

/** The packed value of an IntSize. */
val IntSize.packed: Long
    get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

/** The packed value of an IntOffset. */
val IntOffset.packed: Long
    get() = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
