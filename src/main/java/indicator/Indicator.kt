package indicator

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/** How IndicatorDot draws its dot: the padding around it and its size (dp), its shape and colour. */
data class IndicatorSettings(
    val padding: Float,
    val shape: Shape,
    val size: Float,
    val color: Color,
)

/** The dot's animation: its alpha follows the visibility (1 shown, 0 hidden). */
class IndicatorAnimation(val alpha: State<Float>)

@Composable
fun IndicatorAlpha(visible: Boolean): State<Float> = animateFloatAsState(if (visible) 1f else 0f, label = "indicator")

/**
 * IndicatorDot's measure policy (kind 1): its children side by side, [spacing] dp apart, each with
 * the incoming constraints less the width already taken; as high as the highest.
 */
class IndicatorMeasurePolicy(private val spacing: Float, @Suppress("UNUSED_PARAMETER") kind: Int) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val gap = spacing.dp.roundToPx()
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        var used = 0
        val placeables = measurables.mapIndexed { index, measurable ->
            if (index > 0) used += gap
            val maxWidth = if (loose.hasBoundedWidth) (loose.maxWidth - used).coerceAtLeast(0) else Constraints.Infinity
            val placeable = measurable.measure(loose.copy(maxWidth = maxWidth))
            used += placeable.width
            placeable
        }
        val width = used.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, height) {
            var x = 0
            placeables.forEach {
                it.placeRelative(x, 0)
                x += it.width + gap
            }
        }
    }
}
