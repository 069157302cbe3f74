@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** Binding (README, "The Compose binding"): packed Offset sums and coordinates, and a packed Size's height. */
object Color2 {
    @JvmStatic
    fun plus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

    @JvmStatic
    fun x(offset: Long): Float = Offset(offset).x
}

object Size2 {
    @JvmStatic
    fun height(size: Long): Float = Size(size).height
}
