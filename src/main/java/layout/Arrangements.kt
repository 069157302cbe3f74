package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): foundation-layout's Arrangement and size modifiers.

typealias Arrangements = Arrangement

val Arrangement.top: Arrangement.Vertical
    get() = Arrangement.Top

object Sizes {
    /** The empty modifier, before a fill is chosen (IndicatorDot). */
    @JvmField
    val FILL_DEFAULT: Modifier = Modifier

    /** Modifier.fillMaxWidth() (the whole width: fraction 1). */
    @JvmField
    val FILL_WHOLE_WIDTH: Modifier = Modifier.fillMaxWidth()

    /** Modifier.sizeIn: at least [min] dp and at most [max] dp on both axes. */
    @JvmStatic
    fun sizeRange(modifier: Modifier?, min: Float, max: Float): Modifier =
        (modifier ?: Modifier).sizeIn(min.dp, min.dp, max.dp, max.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** The height in dp, as Compose's compiled calls pass a Dp. */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun fillMaxHeight(modifier: Modifier): Modifier = modifier.fillMaxHeight()

    @JvmStatic
    fun fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** The width in dp. */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** Width and height in dp. */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
