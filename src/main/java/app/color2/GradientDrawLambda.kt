package app.color2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The draw block of a colour button (CoreUtils.AppSettingsDialog, drawn by EffectKeys.draw): the
 * [ring] brush as an outer ring, a ring in [onSurface] when [selected], and the [color] (packed) as
 * a disc inside.
 */
class GradientDrawLambda(
    val ring: Brush,
    val onSurface: Long,
    val color: Long,
    val selected: Boolean,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        with(scope as DrawScope) {
            val radius = size.minDimension / 2f
            val ringWidth = 2.dp.toPx()
            drawCircle(ring, radius - ringWidth / 2f, style = Stroke(ringWidth))
            if (selected) {
                drawCircle(Color(onSurface.toULong()), radius - ringWidth * 2f, style = Stroke(ringWidth))
            }
            drawCircle(Color(color.toULong()), radius - ringWidth * 3f)
        }
        return Unit
    }
}
