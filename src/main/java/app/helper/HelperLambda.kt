package app.helper

import androidx.compose.runtime.MutableState
import app.editor.UpdateDuration
import app.handles.finishDrag
import app.timeline.PixelTimeConverter
import app.timeline.TimelineController

/**
 * A clip's end-handle drag ends (trackSettle, kind 1): the clip takes the length of its dragged
 * [width] (display pixels; UpdateDuration to [callback]); the held [overshoot] is dropped and the
 * drag finishes.
 */
class HelperLambda(
    private val overshoot: MutableState<Float>,
    private val callback: Function1<*, Unit>,
    private val track: PixelTimeConverter,
    private val timeline: TimelineController,
    private val action: MutableState<Any?>,
    private val playing: MutableState<Any?>,
    private val width: MutableState<Float>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        overshoot.value = 0f
        (callback as (Any?) -> Unit)(UpdateDuration(track.displayPixelsToTime(width.value)))
        finishDrag(timeline, action, playing)
    }
}
