@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.editor.ToggleSelectBlock
import app.editor.UpdateDuration
import app.editor.UpdateTimeOffset
import app.editor.UpdateTrim
import app.handles.leadingContent
import app.handles.trailingContent
import app.swipe.SwipeRowContent
import app.timeline.TimelineController
import app.ui.label.stateLabel
import app.ui.slider.sliderThumb
import drag.DragAction
import engine.nativecalls.setTrimOffset
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.runBlocking

/**
 * A clip on the timeline with its trim handles: as wide as its length at the timeline's scale, its
 * label in the middle, a handle at each end (dragGesture, trackSettle) and the body (releaseGesture,
 * trackGesture). Each drag's end sends its change to [onAction]: by default the change is made on
 * the clip's block in the engine (applyClipAction).
 */
@Composable
fun TimelineClip(
    clip: TrimState,
    timeline: TimelineController,
    modifier: Modifier = Modifier,
    onAction: (Any?) -> Unit = { timeline.applyClipAction(clip, it) },
) {
    val track = timeline.pixelConverter
    val width = remember(clip) { mutableStateOf(track.timeToDisplayPixels(clip.duration)) }
    val overshoot = remember(clip) { mutableStateOf(0f) }
    val shift = remember(clip) { mutableStateOf(0f) }
    val moved = remember(clip) { mutableStateOf(0f) }
    val label = remember(clip) { mutableStateOf<String?>(null) }
    val startArrow = remember(clip) { mutableStateOf<SwipeRowContent>(leadingContent(clip, false)) }
    val endArrow = remember(clip) { mutableStateOf<SwipeRowContent>(trailingContent(clip, false)) }
    val action = remember { mutableStateOf<Any?>(null) }
    val playing = remember { mutableStateOf<Any?>(false) }
    val handle = RoundedCornerShape(4.dp)
    Box(
        modifier
            .offset { IntOffset((shift.value + moved.value).roundToInt(), 0) }
            .width(with(LocalDensity.current) { width.value.toDp() })
            .height(48.dp)
            .pointerInput(clip) { releaseGesture(clip, timeline, action, playing, onAction, track, moved) }
            .pointerInput(clip) { trackGesture(clip, onAction) }
    ) {
        stateLabel(Modifier.align(Alignment.Center), clip, label.value, action.value == null, currentComposer, 0)
        Box(
            Modifier.align(Alignment.CenterStart)
                .pointerInput(clip) { dragGesture(clip, track, width, timeline, action, playing, overshoot, onAction, label, startArrow, shift) }
        ) {
            sliderThumb(clip, action.value == DragAction.Start, track, startArrow.value.name, 16f, handle, currentComposer, 0, 0)
        }
        Box(
            Modifier.align(Alignment.CenterEnd)
                .pointerInput(clip) { trackSettle(clip, track, timeline, action, playing, overshoot, onAction, width, label, endArrow) }
        ) {
            sliderThumb(clip, action.value == DragAction.End, track, endArrow.value.name, 16f, handle, currentComposer, 0, 0)
        }
    }
}

/**
 * Makes a clip's change on its block in the engine and shows the block anew on the timeline: a trim
 * (its source's start where it has one, its place unless a background track places it, its length),
 * a length, a place, or a tap's selection toggle.
 */
fun TimelineController.applyClipAction(clip: TrimState, action: Any?) {
    val api = engine.blockApi
    fun seconds(raw: Long) = Duration(raw).toDouble(DurationUnit.SECONDS)
    when (action) {
        is UpdateTrim -> {
            if (clip.supportsTrim) runBlocking { setTrimOffset(api, api, clip.parentId, seconds(action.trimOffset)) }
            if (!clip.pinned) api.setDoubleProperty(clip.id, seconds(action.timeOffset))
            api.setDoubleValue(clip.id, seconds(action.duration))
        }
        is UpdateDuration -> api.setDoubleValue(clip.id, seconds(action.duration))
        is UpdateTimeOffset -> api.setDoubleProperty(clip.id, seconds(action.timeOffset))
        is ToggleSelectBlock -> selectedBlock.value = if (getSelectedBlock()?.id == clip.id) null else clip
        else -> return
    }
    loadBlock(clip.id, clip)
}
