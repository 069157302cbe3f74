package app.fillpanel

import app.colorutil.ColorConversions
import app.fill.ColorSource
import app.fill.LinearGradientFill
import app.fill.SolidFill
import app.functions.ActionHandler
import ly.img.engine.GradientColorStop
import kotlin.math.cos
import kotlin.math.sin

/**
 * A change of the fill card's fill: hands onFillChange the fill with the change applied. kind 2 a
 * solid fill's new colour; 3 and 1 a gradient's new start and end colour; 0 (the second
 * constructor) a gradient's new angle in degrees.
 */
class FillUpdateLambda(private val onFillChange: ActionHandler, private val fill: ColorSource, private val kind: Int) : ActionHandler {
    constructor(fill: ColorSource, onFillChange: ActionHandler) : this(onFillChange, fill, 0)

    override fun invoke(value: Any?): Any? {
        val changed = when (kind) {
            2 -> SolidFill(value as Long)
            3 -> withStopColor(fill as LinearGradientFill, 0, value as Long)
            1 -> withStopColor(fill as LinearGradientFill, 1, value as Long)
            else -> withAngle(fill as LinearGradientFill, (value as Number).toFloat())
        }
        return onFillChange.invoke(changed)
    }

    private fun withStopColor(gradient: LinearGradientFill, index: Int, color: Long): LinearGradientFill {
        val stops = gradient.stops.toMutableList()
        val stop = stops[index] as GradientColorStop
        stops[index] = stop.copy(color = ColorConversions.toRgbaColor(color))
        return LinearGradientFill(gradient.startPointX, gradient.startPointY, gradient.endPointX, gradient.endPointY, stops)
    }

    /** The gradient turned to angle: its points on a line through the centre of the unit square. */
    private fun withAngle(gradient: LinearGradientFill, angle: Float): LinearGradientFill {
        val radians = Math.toRadians(angle.toDouble())
        val dx = (cos(radians) / 2).toFloat()
        val dy = (sin(radians) / 2).toFloat()
        return LinearGradientFill(0.5f - dx, 0.5f - dy, 0.5f + dx, 0.5f + dy, gradient.stops)
    }
}
