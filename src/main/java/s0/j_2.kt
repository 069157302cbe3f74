@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s0

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates

// Binding (README, "The Compose binding"): the node that foundation's scroll-into-view asks for the
// rect to show when none is given (ActionFunction case 1: the given rect, else the node's own bounds):
// j_2 = DelegatableNode, i() its layout coordinates (null while the node is not attached), q() a
// layout's size packed as IntSize packs it (width in the high 32 bits, height in the low).
typealias j_2 = DelegatableNode

fun j_2.i(): LayoutCoordinates? = if (node.isAttached) requireLayoutCoordinates() else null

fun LayoutCoordinates.q(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
