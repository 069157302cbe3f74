/*
 * Drag-start handler that calls startDrag with the controller and both states. It uses Move mode
 * when sign is 0 and Trailing mode for any other value, and it ignores the touch offset.
 */
package app.ui.compose5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.handles.startDrag
import app.swipe.GestureMode
import app.timeline.TimelineController

internal class GestureEventLambda(
    private val track: TimelineController,
    private val state: MutableState<Any?>,
    private val overlay: MutableState<Any?>,
    private val sign: Int
) : (Offset) -> Unit {

    override fun invoke(p1: Offset) {
        startDrag(track, state, overlay, if (sign == 0) GestureMode.Move else GestureMode.Trailing)
    }

}
