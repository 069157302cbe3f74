/*
 * Handles each drag step on the leading side. Here displayValue is the handle position clamped to
 * min..max and moves opposite to the drag delta, while snapped holds a pending overshoot that is
 * kept at zero or above. Each step also refreshes the time label and the leading content.
 */
package app.ui.compose5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import app.format.formatDuration
import app.handles.leadingContent
import app.swipe.SwipeRowContent
import app.timeline.PixelTimeConverter

internal class TrackPositionLambda(
    private val snapped: MutableState<Float>,
    private val min: Float,
    private val max: Float,
    private val displayValue: MutableState<Float>,
    private val track: PixelTimeConverter,
    private val displayStart: MutableState<String?>,
    private val source: TrimState,
    private val pre: MutableState<SwipeRowContent>,
    private val preCalc: MutableState<Float>
) : (PointerInputChange, Float) -> Unit {

    override fun invoke(change: PointerInputChange, value: Float) {
        val start = displayValue.value
        val dragged = start - value
        // The handle only follows the drag while no overshoot is pending.
        if (snapped.value == 0f) {
            displayValue.value = dragged.coerceIn(min, max)
            displayStart.value = formatDuration(track.displayPixelsToTime(displayValue.value), true)
        }
        // For example, with displayValue 100, min 90 and a delta of 20, the result clamps to 90
        // and snapped becomes 20. A later delta of -5 leaves the position at 90 and lowers snapped
        // to 15.
        if (displayValue.value != dragged) {
            snapped.value = (snapped.value + value).coerceAtLeast(0f)
        }
        val calc = leadingContent(source, displayValue.value == max)
        pre.value = calc
        // preCalc gains only the movement that actually happened, so going from 50 to 40 adds 10
        // and a fully clamped step adds 0.
        preCalc.value = preCalc.value + (start - displayValue.value)
    }
}
