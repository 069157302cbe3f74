package app.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.handles.startDrag
import app.timeline.TimelineController
import drag.DragAction
import kotlin.jvm.internal.Ref

/**
 * A clip's start-handle drag begins (dragGesture, kind 4): [start] keeps the clip's width (display
 * pixels, [width]) that the drag starts from, for its end (app.adapters.CoroutineAction), and the
 * drag starts as the timeline's Start action.
 */
class EditAction(
    private val start: Ref.ObjectRef<Any?>,
    private val width: MutableState<Float>,
    private val timeline: TimelineController,
    private val action: MutableState<Any?>,
    private val playing: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        start.element = width.value
        startDrag(timeline, action, playing, DragAction.Start)
    }
}
