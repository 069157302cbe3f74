package d1

import androidx.compose.ui.layout.LayoutCoordinates

// Binding (README, "The Compose binding"): Compose UI's LayoutCoordinates under d1.u_2, q() its
// size packed as its callers keep an IntSize (width in the high 32 bits, height in the low).
// Its position in the root is androidx.compose.ui.layout.a_2.m(coordinates).

typealias u_2 = LayoutCoordinates

fun LayoutCoordinates.q(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
