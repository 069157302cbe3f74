@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package geometryutil

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

/** Binding (README, "The Compose binding"): whether a packed Offset is specified, and an Offset of x and y. */
object Offsets {
    @JvmStatic
    fun isSpecified(packed: Long): Boolean = Offset(packed).isSpecified

    @JvmStatic
    fun offsetOf(x: Float, y: Float): Offset = Offset(x, y)
}
