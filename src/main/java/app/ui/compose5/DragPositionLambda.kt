/*
 * Handles each horizontal drag step. Here snapped is the handle position clamped to min..max, and
 * displayValue holds a pending overshoot that is capped at zero. After each step it refreshes the
 * formatted time and the trailing content, which is flagged when the handle sits at max.
 */
package app.ui.compose5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import app.format.formatDuration
import app.handles.trailingContent
import app.swipe.SwipeRowContent
import app.timeline.PixelTimeConverter

internal class DragPositionLambda(
    private val displayValue: MutableState<Float>,
    private val min: Float,
    private val max: Float,
    private val snapped: MutableState<Float>,
    private val track: PixelTimeConverter,
    private val displayStart: MutableState<String?>,
    private val source: TrimState,
    private val calc: MutableState<SwipeRowContent>
) : (PointerInputChange, Float) -> Unit {

    override fun invoke(change: PointerInputChange, value: Float) {
        val position = snapped.value + value
        // The handle only follows the drag while no overshoot is pending.
        if (displayValue.value == 0f) {
            snapped.value = position.coerceIn(min, max)
            displayStart.value = formatDuration(track.displayPixelsToTime(snapped.value), true)
        }
        // For example, with snapped 100, min 90 and a drag of -20, the position clamps to 90 and
        // displayValue becomes -20. A later +5 drag leaves snapped at 90 and lifts displayValue to
        // -15.
        if (snapped.value != position) {
            displayValue.value = (displayValue.value + value).coerceAtMost(0f)
        }
        val calc = trailingContent(source, snapped.value == max)
        this.calc.value = calc
    }
}
