// Stand-in for the Compose scrollbar library's settings, style and thumb (the library is not served): the thumb's thickness, shape, padding and color, and how it fades out after a scroll.
package app.scrollbar

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** What a scrollbar is set up with. */
class ScrollbarSettings(
    val thickness: Dp = 6.dp,
    val shape: Shape = RectangleShape,
    val padding: Dp = 8.dp,
    val color: Color = Color(0xFF363636),
    val durationMillis: Int = 500,
    val easing: Easing = LinearEasing,
    val delayMillis: Int = 400,
)

/** The settings as the thumb draws them. */
class ScrollbarStyle(
    val thickness: Dp,
    val shape: Shape,
    val padding: Dp,
    val color: Color,
    val durationMillis: Int,
    val easing: Easing,
    val delayMillis: Int,
)

/**
 * The thumb at [offset] (a fraction of the track) and [length] (a fraction too), across the side
 * of the track: shown while the list scrolls, faded out [ScrollbarStyle.delayMillis] after.
 */
@Composable
fun ScrollbarThumb(
    orientation: Orientation,
    offset: Float,
    length: Float,
    inAction: Boolean,
    style: ScrollbarStyle,
    modifier: Modifier?,
) {
    val alpha by animateFloatAsState(
        if (inAction) 1f else 0f,
        tween(style.durationMillis, if (inAction) 0 else style.delayMillis, style.easing),
        label = "scrollbar",
    )
    Canvas((modifier ?: Modifier).fillMaxSize().padding(style.padding)) {
        val thickness = style.thickness.toPx()
        val vertical = orientation == Orientation.Vertical
        val track = if (vertical) size.height else size.width
        val thumb = if (vertical) Size(thickness, track * length) else Size(track * length, thickness)
        val topLeft = if (vertical) Offset(size.width - thickness, track * offset) else Offset(track * offset, size.height - thickness)
        translate(topLeft.x, topLeft.y) {
            drawOutline(style.shape.createOutline(thumb, layoutDirection, this), style.color, alpha)
        }
    }
}
