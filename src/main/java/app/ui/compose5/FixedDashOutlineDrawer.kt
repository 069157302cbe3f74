/*
 * Draws the content and then a dashed stroke along the shape's outline, like DashedOutlineDrawer
 * but with the dash pattern always starting at offset zero. The outline and pixel sizes are
 * recomputed on each call from the current size, layout direction and density.
 */
package app.ui.compose5

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

public class FixedDashOutlineDrawer(
    private val shape: Shape,
    private val strokeWidth: Dp,
    private val dashLength: Dp,
    private val gapLength: Dp,
    private val cap: StrokeCap,
    private val color: Color,
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            val outline = shape.createOutline(size, layoutDirection, this)
            val path = Path().apply {
                addOutline(outline)
            }
            val width = strokeWidth.toPx()
            // Example: a 4 dp dash and 2 dp gap at density 2 give intervals of 8 px on and 4 px
            // off.
            val intervals = floatArrayOf(dashLength.toPx(), gapLength.toPx())
            val pathEffect = DashPathEffect(intervals, 0.0f).asComposePathEffect()
            val stroke = Stroke(width = width, cap = cap, pathEffect = pathEffect)
            // the outline is drawn over the content
            drawContent()
            drawPath(path, color, style = stroke)
        }
    }
}
