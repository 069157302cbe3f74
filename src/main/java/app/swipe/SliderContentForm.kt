package app.swipe

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import app.ui.compose.SliderState

/**
 * A slider in compiled form, as SliderContentLambda restarts it: a material3 Slider over [state]
 * with [colors] and the [enabled] flag, its thumb over [interactionSource] and its track drawn by
 * [track] (a composable in compiled form).
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SliderContent(
    state: SliderState,
    enabled: Boolean,
    readOnly: Boolean,
    colors: SliderColors,
    value: State<Float>,
    track: (Composer, Int) -> Unit,
    interactionSource: InteractionSource,
    shape: Shape,
    start: Float,
    end: Float,
    step: Float,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = SliderCalls.content(state, enabled, colors, track, interactionSource, composer)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SliderContentBody(state: SliderState, enabled: Boolean, colors: SliderColors, track: (Composer, Int) -> Unit, interactionSource: InteractionSource) {
    val source = interactionSource as? MutableInteractionSource ?: remember { MutableInteractionSource() }
    Slider(
        state = state,
        enabled = enabled,
        colors = colors,
        interactionSource = source,
        thumb = { SliderDefaults.Thumb(interactionSource = source, colors = colors, enabled = enabled) },
        track = { track(currentComposer, 0) },
    )
}
