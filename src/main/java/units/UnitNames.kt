@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

// Binding (part 25, README, "The Compose binding"): Compose's unit names as app.lambda.SwitchLambda
// uses them: ScreenDensity the density, DpValue a Dp (a Dp plus a float is the sum of their
// values), PixelSize.areEqual two packed IntSizes compared.

typealias ScreenDensity = Density

typealias DpValue = Dp

operator fun Dp.plus(value: Float): Float = this.value + value

object PixelSize {
    @JvmStatic
    fun areEqual(size: Long, other: Long): Boolean = IntSize(size) == IntSize(other)
}
