// Stand-in for the Compose scrollbar library's settings (the library is not served): what a list's or
// a scroll state's scrollbar is drawn with (thickness, padding, shortest thumb, shape, side, colours,
// fade), as app.actions2's timeline lambda builds them; app.scrollbar's thumb draws them.
package styles

import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.scrollbar.ScrollbarStyle as ThumbStyle

class ScrollbarStyle(
    val thickness: Dp,
    @JvmField val alwaysShown: Boolean,
    val padding: Dp,
    @JvmField val minLength: Float,
    @JvmField val shape: Shape,
    @JvmField val side: Int,
    @JvmField val selectionMode: Int,
    val color: Color,
    val selectedColor: Color,
    @JvmField val durationMillis: Int,
    @JvmField val delayMillis: Int,
) {
    /** The thumb's style for app.scrollbar.ScrollbarThumb. */
    fun thumbStyle(): ThumbStyle = ThumbStyle(thickness, shape, padding, color, durationMillis, LinearEasing, delayMillis)

    companion object {
        /** The settings without changes: a 6 dp round thumb on the end side, 8 dp in, fading 500 ms after 400 ms. */
        @JvmField
        val DEFAULT = ScrollbarStyle(6.dp, false, 8.dp, 0.1f, CircleShape, 1, 0, Color(0xFF363636), Color(0xFF5A5A5A), 500, 400)

        /** The same settings with another [thickness] and [padding] (dp). */
        @JvmStatic
        fun resized(style: ScrollbarStyle, thickness: Float, padding: Float): ScrollbarStyle = ScrollbarStyle(
            thickness.dp, style.alwaysShown, padding.dp, style.minLength, style.shape, style.side, style.selectionMode,
            style.color, style.selectedColor, style.durationMillis, style.delayMillis,
        )
    }
}
