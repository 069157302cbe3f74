@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package points

import androidx.compose.ui.geometry.Offset

/** Binding (README, "The Compose binding"): an Offset, packed, as the crop ruler's draw block makes it. */
object PointFactory {
    @JvmStatic
    fun of(x: Float, y: Float): Long = Offset(x, y).packedValue
}
