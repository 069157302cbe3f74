package app.slider

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The crop ruler: its box (BoxWithConstraints) with the ticks, centre marker and degree label. */
@Composable
internal fun cropRuler(modifier: Modifier, content: SliderLabelsBoxWithConstraints) {
    BoxWithConstraints(modifier) { with(content) { composeBoxWithConstraints() } }
}

/** Modifier.paddingFromBaseline in dp as floats (BlockOps.adjust). */
fun paddingFromBaseline(modifier: Modifier, top: Float, bottom: Float): Modifier = modifier.paddingFromBaseline(top.dp, bottom.dp)
