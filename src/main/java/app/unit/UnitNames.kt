package app.unit

import androidx.compose.ui.unit.IntOffset

// Binding (README, "The Compose binding"): Compose's unit names.

typealias Direction = androidx.compose.ui.unit.LayoutDirection

typealias PackedOffset = IntOffset

/** The offset packed as Compose keeps it: x in the high 32 bits, y in the low 32 bits. */
val IntOffset.packed: Long
    get() = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

/** A Dp value (an elevation's target). */
typealias DeltaHolder = androidx.compose.ui.unit.Dp

/** Compose's Density and LayoutDirection as app.swipe.ContentColumnLayout's locals name them. */
typealias Density2 = androidx.compose.ui.unit.Density

typealias LayoutDirection2 = androidx.compose.ui.unit.LayoutDirection
