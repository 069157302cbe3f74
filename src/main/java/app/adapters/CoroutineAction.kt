@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.adapters

import androidx.compose.runtime.MutableState
import app.editor.UpdateTrim
import app.handles.finishDrag
import app.timeline.PixelTimeConverter
import app.timeline.TimelineController
import app.ui.compose5.TrimState
import kotlin.jvm.internal.Ref
import kotlin.time.Duration

/**
 * A clip's start-handle drag ends (dragGesture): the width gained since the drag began ([start],
 * app.edit.EditAction) moves the clip's start back by as much time, into its source and along the
 * timeline, and lengthens it (UpdateTrim to [callback]); the held overshoot is dropped and the drag
 * finishes.
 */
class CoroutineAction(
    private val overshoot: MutableState<Float>,
    private val source: TrimState,
    private val track: PixelTimeConverter,
    private val start: Ref.ObjectRef<Any?>,
    private val callback: Function1<*, Unit>,
    private val timeline: TimelineController,
    private val action: MutableState<Any?>,
    private val playing: MutableState<Any?>,
    private val width: MutableState<Float>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val gained = width.value - ((start.element as Float?) ?: width.value)
        val delta = if (gained < 0f) -Duration(track.displayPixelsToTime(-gained)) else Duration(track.displayPixelsToTime(gained))
        overshoot.value = 0f
        (callback as (Any?) -> Unit)(
            UpdateTrim(
                (Duration(source.trimOffset) - delta).rawValue,
                (Duration(source.timeOffset) - delta).rawValue,
                (Duration(source.duration) + delta).rawValue,
            )
        )
        finishDrag(timeline, action, playing)
    }
}
