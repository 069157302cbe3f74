package app.ui.compose4

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): BoxWithConstraints' scope as the crop ruler names it
// (BufferFactory where it reads the scope's size; its members are extensions in app.slider), and
// the ruler's box size modifiers (widths in dp as floats).

typealias BoxWithConstraintsScope = androidx.compose.foundation.layout.BoxWithConstraintsScope

typealias BufferFactory = androidx.compose.foundation.layout.BoxWithConstraintsScope

object BoxDefaults {
    @JvmStatic
    fun fillMax(modifier: Modifier): Modifier = modifier.fillMaxHeight()

    /** The width even beyond the parent's (the ruler is wider than its box). */
    @JvmStatic
    fun withWidth(modifier: Modifier, width: Float): Modifier = modifier.requiredWidth(width.dp)

    /** Modifier.padding(all), the size in dp (the text buttons). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.wrapContentSize(align) (the search bar's leading button). */
    @JvmStatic
    fun decorate(modifier: Modifier, align: androidx.compose.ui.Alignment): Modifier = modifier.wrapContentSize(align)

    /** Modifier.height(dp) and Modifier.widthIn (the inspector bar's button): n0_2's h and p. */
    @JvmStatic
    fun h(modifier: Modifier, height: Float): Modifier = n0_2.h(modifier, height)

    @JvmStatic
    fun p(modifier: Modifier, minWidth: Float, maxWidth: Float, defaults: Int): Modifier = n0_2.p(modifier, minWidth, maxWidth, defaults)

    /** Modifier.fillMaxWidth() (the dock's row). */
    @JvmStatic
    fun g(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** Modifier.sizeIn, sizes in dp as floats; bit n of the defaults mask leaves size n unspecified (the inspector bar's items). */
    @JvmStatic
    fun n(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): Modifier =
        n0_2.n(modifier, minWidth, minHeight, maxWidth, maxHeight, defaults)
}
