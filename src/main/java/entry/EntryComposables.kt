@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package entry

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.timeline.PixelTimeConverter
import app.timeline.TimelineController
import app.ui.compose5.PageModel
import drag.DragAction
import drag.Direction
import kotlin.time.Duration

// A timeline entry's parts (z0.p0_2's variant 1), called in compiled form through entry.EntryCalls.
// Sizes are in dp; colours packed as Compose's Color packs them.

/** The entry's track: a bar as long as the entry's duration at the time scale, at [offset], in [color]. */
@Composable
fun EntryTrackContent(entry: PageModel, timeScale: PixelTimeConverter, action: DragAction?, color: Long, offset: Float, height: Float) {
    Box(
        Modifier.offset(x = offset.dp)
            .width(timeScale.timeToPixels(entry.duration).dp)
            .height(height.dp)
            .background(Color(color.toULong()))
    )
}

/**
 * The entry's markers: the timeline's playhead, a line across the entry where it lies within it
 * (while [visible]).
 */
@Composable
fun EntryMarkersContent(entry: PageModel, timeline: TimelineController, modifier: Modifier, visible: Boolean) {
    if (!visible) return
    val position = Duration(timeline.getPlayhead()) - Duration(entry.timeOffset)
    if (position.isNegative() || position > Duration(entry.duration)) return
    Box(
        modifier.offset(x = timeline.pixelConverter.timeToPixels(position.rawValue).dp)
            .width(1.dp)
            .fillMaxHeight()
            .background(Color.White)
    )
}

/** The arrow on a handle: which way it can still lengthen the entry; none for Neutral. */
@Composable
fun DirectionArrowContent(direction: Direction, modifier: Modifier, tint: Long) {
    val icon = when (direction) {
        Direction.Left -> Icons.Filled.KeyboardArrowLeft
        Direction.Right -> Icons.Filled.KeyboardArrowRight
        Direction.Neutral -> return
    }
    Icon(icon, contentDescription = null, modifier = modifier, tint = Color(tint.toULong()))
}

/**
 * The entry's label: its name, and [duration] while [showDuration], clipped to [shape] within the
 * room left ([space] dp); none when there is no shape (no room).
 */
@Composable
fun EntryLabelContent(entry: PageModel, showDuration: Boolean, timeScale: PixelTimeConverter, duration: String?, space: Float, shape: Shape?) {
    if (shape == null) return
    val text = if (showDuration && !duration.isNullOrEmpty()) entry.name + " " + duration else entry.name
    Box(Modifier.widthIn(max = space.dp).clip(shape)) {
        Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A filled rounded rectangle of [color] over the modifier's area, corners of [radiusX] by [radiusY] dp. */
@Composable
fun RoundRectContent(modifier: Modifier, radiusX: Float, radiusY: Float, color: Long) {
    Canvas(modifier) {
        drawRoundRect(Color(color.toULong()), cornerRadius = CornerRadius(radiusX.dp.toPx(), radiusY.dp.toPx()))
    }
}

/** A drag amount as shown: it follows the state at once while dragged, and springs when [animate] (no drag). */
@Composable
fun animatedDrag(state: MutableState<Any?>, animate: Boolean): State<Float> =
    animateFloatAsState((state.value as Number).toFloat(), if (animate) spring() else snap(), label = "drag")

/** When the drag ends (the action is null again), the drag amount goes back to 0. */
@Composable
fun ResetDragEffect(state: MutableState<Any?>, action: DragAction?) {
    LaunchedEffect(action) {
        if (action == null) state.value = 0f
    }
}

/** Pixels as dp at the current density. */
@Composable
fun pixelsToDp(pixels: Float): Float = with(LocalDensity.current) { pixels.toDp().value }
