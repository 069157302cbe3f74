package alignment

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import unit.packed

// Binding (README, "The Compose binding"): Compose UI's BiasAlignment, and its align in packed form
// (sizes and the offset as Compose packs them: the width or x in the high 32 bits).

typealias BiasAlignment = androidx.compose.ui.BiasAlignment

fun BiasAlignment.align(size: Long, space: Long, layoutDirection: LayoutDirection): Long =
    align(IntSize((size shr 32).toInt(), size.toInt()), IntSize((space shr 32).toInt(), space.toInt()), layoutDirection).packed
