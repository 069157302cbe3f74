/*
 * Draws a horizontal ruler of vertical tick lines along the bottom edge of a canvas. Each stop is
 * placed relative to the horizontal centre by its distance from the current value, so the ruler
 * shifts as that value changes. Ticks between zero and the current value use the major colour pair
 * and all others use the minor pair. Within each pair, the stop's rounded value being a multiple
 * of interval selects the active colour. A final line at the exact centre marks the current
 * position.
 */
package app.slider

import app.ui.compose.MutableState
import app.ui.compose4.BoxWithConstraintsScope
import app.ui.compose4.BufferFactory
import drawing.CanvasScope
import functions.ActionHandler
import geometry.Color2
import geometry.Size2
import math.MathUtils
import points.PointFactory

internal class TickMarkCanvas(
    val positions: kotlin.collections.List<kotlin.Float>,
    val offset: kotlin.Float,
    val tickStyle: kotlin.Int,
    val activeColor: Long,
    val inactiveColor: Long,
    val strokeWidth: kotlin.Float,
    val constraints: BoxWithConstraintsScope,
    val spacing: kotlin.Float,
    val count: kotlin.Int,
    val tickOffset: kotlin.Float,
    val valueState: MutableState<kotlin.Float>,
    val interval: kotlin.Int,
    val majorActiveColor: Long,
    val majorInactiveColor: Long,
    val minorActiveColor: Long,
    val minorInactiveColor: Long
): ActionHandler {
	/**
	 * This runs as the draw callback, and the value is re-read on every pass.
	 */
	override operator fun invoke(p1: kotlin.Any?): kotlin.Any? {
		var scope = p1 as CanvasScope
		run { var cursor = positions.iterator(); while (cursor.hasNext()) { var k = cursor.next()
				// Position is the centre plus the offset from the value, times spacing divided by
				// count. For example, a 300px width gives a 150 centre, and k=10, value 4, spacing
				// 24, count 12 give 150 + 6·2 = 162.
				var x = scope.toPx((constraints as BufferFactory).maxWidth()) / 2 + ((k - SliderLabelsBoxWithConstraints.readValue(valueState)) * (spacing / count.toFloat()))
				// Lines start at the canvas bottom and extend by a positive y offset.
				var y = Size2.height(scope.canvasSize())
				var point = PointFactory.of(x, y)
				var round = MathUtils.roundToInt(k)
				val valueStateVal = SliderLabelsBoxWithConstraints.readValue(valueState)
				// Ticks between zero and the current value use the major colors
				if (((valueStateVal < 0f && k <= 0f) && k > SliderLabelsBoxWithConstraints.readValue(valueState)) || (SliderLabelsBoxWithConstraints.readValue(valueState) > 0f && k >= 0f) && k < SliderLabelsBoxWithConstraints.readValue(valueState)) {
					// The integer remainder throws ArithmeticException when interval is 0.
					var color = if (round % interval == 0) majorActiveColor else majorInactiveColor
					var start = point
					var end = Color2.plus(point, PointFactory.of(0f, scope.toPx(tickOffset)))
					var strokeWidth = scope.toPx(strokeWidth)
					var alpha = 0
					CanvasScope.drawLine(scope, color, start, end, strokeWidth, alpha, 496)
				} else {
					var color = if (round % interval == 0) minorActiveColor else minorInactiveColor
					var start2 = point
					var end2 = Color2.plus(point, PointFactory.of(0f, scope.toPx(tickOffset)))
					var strokeWidth2 = scope.toPx(strokeWidth)
					var alpha2 = 0
					CanvasScope.drawLine(scope, color, start2, end2, strokeWidth2, alpha2, 496)
				}

			}}
		// The centre marker is drawn after all ticks, so it paints over any tick at the same x.
		var p = PointFactory.of(Color2.x(scope.canvasCenter()), Size2.height(scope.canvasSize()))
		var g2 = Color2.plus(p, PointFactory.of(0f, scope.toPx(offset)))
		// tickStyle is the caller's rounded degree, so the marker uses activeColor only at 0.
		var color = if (tickStyle == 0) activeColor else inactiveColor
		var start3 = p
		var end3 = g2
		var strokeWidth3 = scope.toPx(strokeWidth)
		var alpha3 = 0
		CanvasScope.drawLine(scope, color, start3, end3, strokeWidth3, alpha3, 496)
		return Unit
	}
}
