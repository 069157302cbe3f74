/*
 * Installs a horizontal drag detector unless source is pinned, in which case it returns without
 * listening. Drag start uses GestureEventLambda in Move mode, each step goes to VolumeIconLambda
 * built on displayValue, and release goes to GestureReleaseLambda with the controller, edit states
 * and displayValue.
 */
package app.ui.compose5

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gesture.GestureReleaseLambda
import app.timeline.PixelTimeConverter
import app.timeline.TimelineController
import app.editor2.VolumeIconLambda

internal suspend fun PointerInputScope.releaseGesture(
    source: TrimState,
    state: TimelineController,
    displayEdits: MutableState<Any?>,
    macros: MutableState<Any?>,
    modifier: Function1<*, Unit>,
    track: PixelTimeConverter,
    displayValue: MutableState<Float>
) {
    if (source.pinned) return
    val overlayRun = GestureEventLambda(state, displayEdits, macros, 0)
    val displayRun = VolumeIconLambda(displayValue, 2)
    val gestureRun = GestureReleaseLambda(modifier, track, state, displayEdits, macros, displayValue)
    detectHorizontalDragGestures(onDragStart = overlayRun, onDragEnd = gestureRun, onHorizontalDrag = displayRun)
}
