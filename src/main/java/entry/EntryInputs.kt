@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package entry

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.editor.UpdateDuration
import app.editor.UpdateTimeOffset
import app.editor.UpdateTrim
import app.timeline.PixelTimeConverter
import app.timeline.TimelineController
import app.ui.compose5.PageModel
import drag.DragAction
import format.DurationText
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import z0.p0_2

// A timeline entry's drag inputs (z0.p0_2's variant 1, each the pointer input of a handle or of the
// body). A drag starts the action (playback paused), moves its drag amount (pixels, positive when the
// entry gets longer) within what the entry allows, shows the new length in the label and the handle's
// arrow, and at its end sends the change to the callback as the editor's action and finishes the
// action (playback resumed if it was playing). Durations are kotlin.time.Duration raw values.

/** The start handle: moves the entry's start, its trim offset and time offset with it (UpdateTrim). */
class StartHandleInput(
    val entry: PageModel,
    val timeScale: PixelTimeConverter,
    val offsetState: MutableState<Any?>,
    val timeline: TimelineController,
    val actionState: MutableState<Any?>,
    val wasPlayingState: MutableState<Any?>,
    val dragState: MutableState<Any?>,
    val callback: (Any?) -> Any?,
    val labelState: MutableState<Any?>,
    val directionState: MutableState<Any?>,
    val widthState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectHorizontalDragGestures(
            onDragStart = { p0_2.startAction(timeline, actionState, wasPlayingState, DragAction.Start) },
            onDragEnd = {
                val delta = Duration(timeScale.displayPixelsToTime((dragState.value as Number).toFloat()))
                callback(
                    UpdateTrim(
                        (Duration(entry.trimOffset) - delta).rawValue,
                        (Duration(entry.timeOffset) - delta).rawValue,
                        (Duration(entry.duration) + delta).rawValue,
                    )
                )
                p0_2.finishAction(timeline, actionState, wasPlayingState)
            },
            onDragCancel = { p0_2.finishAction(timeline, actionState, wasPlayingState) },
        ) { change, amount ->
            change.consume()
            // Lengthening moves the start back: no further than the trimmed part of the source (when
            // it has one) and the timeline's start; shortening no further than the entry's length.
            var max = timeScale.timeToDisplayPixels(entry.timeOffset)
            if (entry.supportsTrim) {
                max = minOf(max, timeScale.timeToDisplayPixels(entry.trimOffset))
            }
            val min = -timeScale.timeToDisplayPixels(entry.duration)
            val grow = ((dragState.value as Number).toFloat() - amount).coerceIn(min, maxOf(min, max))
            dragState.value = grow
            directionState.value = p0_2.leftDirection(entry, grow >= max)
            labelState.value = DurationText.format((Duration(entry.duration) + Duration(timeScale.displayPixelsToTime(grow))).rawValue, true)
        }
    }
}

/** The end handle: moves the entry's end (UpdateDuration). */
class EndHandleInput(
    val entry: PageModel,
    val timeScale: PixelTimeConverter,
    val timeline: TimelineController,
    val actionState: MutableState<Any?>,
    val wasPlayingState: MutableState<Any?>,
    val dragState: MutableState<Any?>,
    val callback: (Any?) -> Any?,
    val offsetState: MutableState<Any?>,
    val labelState: MutableState<Any?>,
    val directionState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectHorizontalDragGestures(
            onDragStart = { p0_2.startAction(timeline, actionState, wasPlayingState, DragAction.End) },
            onDragEnd = {
                val delta = Duration(timeScale.displayPixelsToTime((dragState.value as Number).toFloat()))
                callback(UpdateDuration((Duration(entry.duration) + delta).rawValue))
                p0_2.finishAction(timeline, actionState, wasPlayingState)
            },
            onDragCancel = { p0_2.finishAction(timeline, actionState, wasPlayingState) },
        ) { change, amount ->
            change.consume()
            // Lengthening goes no further than what is left of the source after the entry (when it
            // has a source to keep within); shortening no further than the entry's length.
            val end = entry.totalDuration ?: Duration.ZERO
            val max = if (entry.supportsTrim) {
                timeScale.timeToDisplayPixels((end - Duration(entry.trimOffset) - Duration(entry.duration)).rawValue)
            } else {
                Float.POSITIVE_INFINITY
            }
            val min = -timeScale.timeToDisplayPixels(entry.duration)
            val grow = ((dragState.value as Number).toFloat() + amount).coerceIn(min, maxOf(min, max))
            dragState.value = grow
            directionState.value = p0_2.rightDirection(entry, grow >= max)
            labelState.value = DurationText.format((Duration(entry.duration) + Duration(timeScale.displayPixelsToTime(grow))).rawValue, true)
        }
    }
}

/** The body: moves the whole entry along the timeline (UpdateTimeOffset). */
class BodyInput(
    val entry: PageModel,
    val timeline: TimelineController,
    val actionState: MutableState<Any?>,
    val wasPlayingState: MutableState<Any?>,
    val callback: (Any?) -> Any?,
    val timeScale: PixelTimeConverter,
    val widthState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        var moved = 0f
        scope.detectHorizontalDragGestures(
            onDragStart = {
                moved = 0f
                p0_2.startAction(timeline, actionState, wasPlayingState, DragAction.Move)
            },
            onDragEnd = {
                val delta = Duration(timeScale.displayPixelsToTime(moved))
                callback(UpdateTimeOffset((Duration(entry.timeOffset) + delta).rawValue))
                p0_2.finishAction(timeline, actionState, wasPlayingState)
            },
            onDragCancel = { p0_2.finishAction(timeline, actionState, wasPlayingState) },
        ) { change, amount ->
            change.consume()
            moved += amount
        }
    }
}
