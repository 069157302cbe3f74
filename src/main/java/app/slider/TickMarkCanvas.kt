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

/**
 * Draw callback for the tick strip. It draws one vertical line per stop plus a centre marker, all
 * hanging down from the bottom edge of the canvas.
 */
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
	override operator fun invoke(p1: kotlin.Any?): kotlin.Any? {
		var r = p1 as CanvasScope
		run { var cursor = positions.iterator(); while (cursor.hasNext()) { var k = cursor.next()
				// The current value sits at the horizontal centre, and each unit of distance moves
				// spacing / count pixels. For example, maxWidth 300px, spacing 20, count 10, k 5
				// and value 2 give 150 + 3 * 2 = 156.
				var x = r.toPx((constraints as BufferFactory).maxWidth()) / 2 + ((k - SliderLabelsBoxWithConstraints.readValue(valueState)) * (spacing / count.toFloat()))
				var y = Size2.height(r.canvasSize())
				var p1 = PointFactory.of(x, y)
				// A tick is on-interval when its rounded position is a multiple of interval.
				// Interval must not be zero, or the remainder throws.
				var round = MathUtils.roundToInt(k)
				val valueStateVal = SliderLabelsBoxWithConstraints.readValue(valueState)
				// Ticks between zero and the current value use the major colors
				if (((valueStateVal < 0f && k <= 0f) && k > SliderLabelsBoxWithConstraints.readValue(valueState)) || (SliderLabelsBoxWithConstraints.readValue(valueState) > 0f && k >= 0f) && k < SliderLabelsBoxWithConstraints.readValue(valueState)) {
					// Inside the span the major pair is used, and on-interval ticks get the active
					// color. For example, value -3 covers ticks in (-3, 0], value 4 covers [0, 4),
					// and value 0 covers none.
					var p2 = if (round % interval == 0) majorActiveColor else majorInactiveColor
					var p3 = p2
					var start = p1
					// The line runs downward from the bottom edge by tickOffset converted to
					// pixels.
					var end = Color2.plus(p1, PointFactory.of(0f, r.toPx(tickOffset)))
					var strokeWidth = r.toPx(strokeWidth)
					var alpha = 0
					var p4 = alpha
					CanvasScope.drawLine(r, p3, start, end, strokeWidth, p4, 496)
				} else {
					var p5 = if (round % interval == 0) minorActiveColor else minorInactiveColor
					var p6 = p5
					var start2 = p1
					var end2 = Color2.plus(p1, PointFactory.of(0f, r.toPx(tickOffset)))
					var strokeWidth2 = r.toPx(strokeWidth)
					var alpha2 = 0
					var p7 = alpha2
					CanvasScope.drawLine(r, p6, start2, end2, strokeWidth2, p7, 496)
				}

			}}
		// The centre marker stays fixed while the ticks scroll under it. Its length comes from
		// offset.
		var p = PointFactory.of(Color2.x(r.canvasCenter()), Size2.height(r.canvasSize()))
		var g2 = Color2.plus(p, PointFactory.of(0f, r.toPx(offset)))
		// tickStyle receives the rounded value, so the marker takes the active color only at zero.
		var p8 = if (tickStyle == 0) activeColor else inactiveColor
		var start3 = p
		var end3 = g2
		var strokeWidth3 = r.toPx(strokeWidth)
		var alpha3 = 0
		var p10 = alpha3
		CanvasScope.drawLine(r, p8, start3, end3, strokeWidth3, p10, 496)
		return Unit
	}
}
