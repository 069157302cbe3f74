package shared

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/**
 * StyledLabel's draw block (kind 2): a circle filling the canvas, in [color] (packed, as
 * graphics.Color's Long) and the label's [style] (filled, or a stroke).
 */
class LabelDrawer(
    private val style: DrawStyle,
    private val color: Long,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val draw = scope as DrawScope
        draw.drawCircle(Color(color.toULong()), radius = draw.size.minDimension / 2f, style = style)
    }
}
