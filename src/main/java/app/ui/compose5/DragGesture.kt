/*
 * Installs a horizontal drag detector for a trim handle only when source is trimmable, and
 * otherwise returns without listening. The pixel bounds are computed once, before any gesture
 * arrives. The start and end handlers share one Ref and the edit states, and TrackPositionLambda
 * keeps displayValue between the bounds on each drag step.
 */
package app.ui.compose5

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.adapters.CoroutineAction
import app.edit.EditAction
import app.swipe.SwipeRowContent
import app.timeline.PixelTimeConverter
import app.timeline.TimelineConstants
import app.timeline.TimelineController
import kotlin.jvm.internal.Ref

internal suspend fun PointerInputScope.dragGesture(
    source: TrimState,
    track: PixelTimeConverter,
    displayValue: MutableState<Float>,
    overlay: TimelineController,
    displayEdits: MutableState<Any?>,
    macros: MutableState<Any?>,
    snapped: MutableState<Float>,
    modifier: Function1<*, Unit>,
    displayStart: MutableState<String?>,
    pre: MutableState<SwipeRowContent>,
    preCalcDisplay: MutableState<Float>
) {
    if (!source.trimmable) return
    val duration = source.duration
    // The lower bound is the pixel position of duration, capped at TimelineConstants.MAX.
    val minPx = track.timeToDisplayPixels(minOf(duration, TimelineConstants.MAX))
    // The upper bound is duration plus trimStart when maxDuration is set, unbounded when pinned,
    // and duration plus maxExtension otherwise. For example, duration 10 with trimStart 2 gives
    // the pixel position of 12.
    val maxPx = if (source.maxDuration != null) {
        track.timeToDisplayPixels(duration + source.trimStart)
    } else if (source.pinned) {
        Float.POSITIVE_INFINITY
    } else {
        track.timeToDisplayPixels(duration + source.maxExtension)
    }
    // The same Ref reaches both EditAction and CoroutineAction, so they work on one shared value.
    val ref = Ref.ObjectRef<Any?>()
    val overlayRun = EditAction(ref, displayValue, overlay, displayEdits, macros, 4)
    val gestureRun = CoroutineAction(snapped, source, track, ref, modifier, overlay, displayEdits, macros, displayValue)
    val drag = TrackPositionLambda(snapped, minPx, maxPx, displayValue, track, displayStart, source, pre, preCalcDisplay)
    detectHorizontalDragGestures(onDragStart = overlayRun, onDragEnd = gestureRun, onHorizontalDrag = drag)
}
