package app.ui3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/** The image card's placeholder in inspection mode (GradientCardContent): fills its bounds with [brush], of no size of its own. */
class BrushPlaceholderPainter(private val brush: Brush) : Painter() {
    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        drawRect(brush)
    }
}
