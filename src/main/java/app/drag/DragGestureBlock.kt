package app.drag

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged

/**
 * One gesture on the timeline (ProcessorLaunchCoroutine): two fingers pinching hand each step's
 * zoom factor to [onZoom]; a tap that no clip took (the up event unconsumed, no pinch, within the
 * touch slop) runs [onTap]; [onZoomEnd], when given, runs after a pinch.
 */
class DragGestureBlock(
    private val onZoom: (Any?) -> Any?,
    private val onTap: () -> Any?,
    private val onZoomEnd: (() -> Any?)?,
) {
    /** Follows one gesture, from its first down to its last up (GestureUtils.detect runs it for each gesture). */
    suspend fun AwaitPointerEventScope.follow() {
        val down = awaitFirstDown(requireUnconsumed = false)
        var zoomed = false
        var moved = false
        var tapTaken = false
        do {
            val event = awaitPointerEvent()
            if (event.changes.size > 1) {
                val zoom = event.calculateZoom()
                if (zoom != 1f) {
                    zoomed = true
                    onZoom(zoom)
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            } else {
                val change = event.changes[0]
                if ((change.position - down.position).getDistance() > viewConfiguration.touchSlop) moved = true
                if (!change.pressed) tapTaken = change.isConsumed
            }
        } while (event.changes.any { it.pressed })
        if (zoomed) {
            onZoomEnd?.invoke()
        } else if (!moved && !tapTaken) {
            onTap()
        }
    }
}
