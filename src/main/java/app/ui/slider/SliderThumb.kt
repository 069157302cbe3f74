package app.ui.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.timeline.PixelTimeConverter
import app.ui.compose5.SliderThumbContent
import app.ui.compose5.TrimCalls
import app.ui.compose5.TrimState

/**
 * A clip's trim handle in compiled form (its restart lambda is SliderThumbContent): SliderThumbBox;
 * the defaults mask's bit 5 gives a plain rectangle for [shape].
 */
fun sliderThumb(
    state: TrimState, active: Boolean, track: PixelTimeConverter, label: String, size: Float, shape: Shape?,
    composer: Composer, changed: Int, default: Int,
) {
    val c = composer.startRestartGroup(1_655_104_213)
    val resolved = if ((default and 0x20) != 0 || shape == null) RectangleShape else shape
    TrimCalls.thumb(active, label, size, resolved, c)
    c.endRestartGroup()?.updateScope(SliderThumbContent(state, active, track, label, size, resolved, changed, default))
}

/** The handle: [size] dp wide, the clip's height, bright while [active] (dragged); [label] names it. */
@Composable
fun SliderThumbBox(active: Boolean, label: String, size: Float, shape: Shape) {
    Box(
        Modifier.width(size.dp).fillMaxHeight().clip(shape)
            .background(if (active) Color.White else Color.LightGray)
            .semantics { contentDescription = label }
    )
}
