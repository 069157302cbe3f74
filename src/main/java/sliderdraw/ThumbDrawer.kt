package sliderdraw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * FloatSlider's canvas block: the filled part of the slider, from the start to [value] (0 to 1) of
 * the width, [startWidth] dp thick at its start and growing towards [endWidth] dp at the full
 * width, centred on the canvas's middle line, in the colour (packed Long).
 */
class ThumbDrawer(
    private val startWidth: Float,
    private val endWidth: Float,
    private val value: Float,
    private val color: Long,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val draw = scope as DrawScope
        val fraction = value.coerceIn(0f, 1f)
        val end = draw.size.width * fraction
        val middle = draw.size.height / 2f
        val startHalf = with(draw) { startWidth.dp.toPx() } / 2f
        val endHalf = with(draw) { (startWidth + (endWidth - startWidth) * fraction).dp.toPx() } / 2f
        val path = Path().apply {
            moveTo(0f, middle - startHalf)
            lineTo(end, middle - endHalf)
            lineTo(end, middle + endHalf)
            lineTo(0f, middle + startHalf)
            close()
        }
        draw.drawPath(path, Color(color.toULong()))
    }
}
