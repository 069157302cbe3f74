package app.editor.engine

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.editor.OnClearSelection
import app.timeline.PixelTimeConverter

// TimelineContainer's parts: the timeline's state, its sizes and its gestures.

/** The timeline's state: its zoom (the pixel/time converter) and its height. */
class TimelineState(val zoomState: PixelTimeConverter, height: Dp) {
    val height: MutableState<Dp> = mutableStateOf(height)
}

/** The timeline's sizes. No code gives the padding; it is none. */
object TimelineConfiguration {
    val topPadding: Dp = 0.dp
}

/** A pinch scales the zoom, kept within the converter's bounds (defaultZoom..maxZoom). */
suspend fun PointerInputScope.handleTimelineZoom(zoomState: PixelTimeConverter, timelineState: TimelineState) {
    detectTransformGestures { _, _, zoom, _ ->
        zoomState.zoom.value = (zoomState.getZoom() * zoom).coerceIn(zoomState.defaultZoom, zoomState.maxZoom)
    }
}

/** A tap on the timeline outside its clips clears the selection. */
suspend fun PointerInputScope.handleTimelineTap(onEvent: (Event) -> Unit) {
    detectTapGestures(onTap = { onEvent(OnClearSelection.INSTANCE) })
}
