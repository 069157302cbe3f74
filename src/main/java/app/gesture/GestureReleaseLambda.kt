@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.gesture

import androidx.compose.runtime.MutableState
import app.editor.UpdateTimeOffset
import app.handles.finishDrag
import app.timeline.PixelTimeConverter
import app.timeline.TimelineController
import kotlin.time.Duration

/**
 * A clip's body drag ends (releaseGesture): the selected clip moves along the timeline by the
 * [moved] display pixels, no earlier than the timeline's start (UpdateTimeOffset to [callback]); the
 * moved amount goes back to 0 and the drag finishes.
 */
class GestureReleaseLambda(
    private val callback: Function1<*, Unit>,
    private val track: PixelTimeConverter,
    private val timeline: TimelineController,
    private val action: MutableState<Any?>,
    private val playing: MutableState<Any?>,
    private val moved: MutableState<Float>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val clip = timeline.getSelectedBlock()
        val pixels = moved.value
        moved.value = 0f
        if (clip != null) {
            val delta = if (pixels < 0f) -Duration(track.displayPixelsToTime(-pixels)) else Duration(track.displayPixelsToTime(pixels))
            val offset = (Duration(clip.timeOffset) + delta).coerceAtLeast(Duration.ZERO)
            (callback as (Any?) -> Unit)(UpdateTimeOffset(offset.rawValue))
        }
        finishDrag(timeline, action, playing)
    }
}
