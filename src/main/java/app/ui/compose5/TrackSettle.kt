/*
 * Installs the trailing-side drag detector only when source is trimmable. Both bounds are fixed
 * before listening: the lower bound is the pixel position of duration capped at
 * TimelineConstants.MAX, and the upper bound comes from maxDuration or is unbounded when
 * maxDuration is null. Drag start uses Trailing mode, steps go to DragPositionLambda, and release
 * goes to HelperLambda, and all of them share displayValue and snapped.
 */
package app.ui.compose5

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.helper.HelperLambda
import app.swipe.SwipeRowContent
import app.timeline.PixelTimeConverter
import app.timeline.TimelineConstants
import app.timeline.TimelineController

internal suspend fun PointerInputScope.trackSettle(
    source: TrimState,
    track: PixelTimeConverter,
    overlay: TimelineController,
    displayEdits: MutableState<Any?>,
    macros: MutableState<Any?>,
    displayValue: MutableState<Float>,
    modifier: Function1<*, Unit>,
    snapped: MutableState<Float>,
    displayStart: MutableState<String?>,
    pre: MutableState<SwipeRowContent>
) {
    if (!source.trimmable) return
    val minPx = track.timeToDisplayPixels(minOf(source.duration, TimelineConstants.MAX))
    val maxDuration = source.maxDuration
    // For example, maxDuration 30 with trimStart 5 gives the pixel position of 25.
    val maxPx = if (maxDuration != null) track.timeToDisplayPixels(maxDuration - source.trimStart) else Float.POSITIVE_INFINITY
    val overlayRun = GestureEventLambda(overlay, displayEdits, macros, 1)
    val function = HelperLambda(displayValue, modifier, track, overlay, displayEdits, macros, snapped, 1)
    val hold = DragPositionLambda(displayValue, minPx, maxPx, snapped, track, displayStart, source, pre)
    detectHorizontalDragGestures(onDragStart = overlayRun, onDragEnd = function, onHorizontalDrag = hold)
}
