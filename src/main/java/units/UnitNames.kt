@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package units

import androidx.compose.ui.unit.IntSize

// Binding (README, "The Compose binding"): Compose's unit names as
// app.lambda.SwitchLambda uses them: ScreenDensity the density, DpValue a Dp (a Dp plus a float is
// the sum of their values), PixelSize.areEqual two packed IntSizes compared; and Compose UI's Density
// and Dp under the names that the item list's entries (app.editor.items.ItemContentLambda) read them by.

typealias ScreenDensity = androidx.compose.ui.unit.Density

typealias DpValue = androidx.compose.ui.unit.Dp

typealias Density = androidx.compose.ui.unit.Density

typealias Dp = androidx.compose.ui.unit.Dp

operator fun androidx.compose.ui.unit.Dp.plus(value: Float): Float = this.value + value

/** Density's Int.toDp() as SwitchLambda calls it: a pixel size in dp. */
fun androidx.compose.ui.unit.Density.toDp(px: Int): androidx.compose.ui.unit.Dp = px.toDp()

object PixelSize {
    @JvmStatic
    fun areEqual(size: Long, other: Long): Boolean = IntSize(size) == IntSize(other)
}

/** Compose's layout direction and a dp value rounded to pixels, as app.actions2's timeline lambda names them. */
typealias Direction = androidx.compose.ui.unit.LayoutDirection

fun androidx.compose.ui.unit.Density.roundToPx(dp: Float): Int = with(this) { androidx.compose.ui.unit.Dp(dp).roundToPx() }
