package app.swipe

import app.compose.indicator.IndicatorSlider
import app.interaction.ParamEntry
import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.ui.modifier.Modifier

/**
 * Replays a slider draw with the captured arguments; kind 0 uses SliderContent, any other kind
 * IndicatorSlider.
 */
class SliderLambda(
    val modifier: Modifier,
    val enabled: Boolean,
    val state: ParamEntry?,
    val onValueChange: ((Float) -> Unit)?,
    val onValueChangeFinished: (() -> Unit)?,
    val flags: Int,
    val sliderHeight: Float,
    val maxHeight: ClosedFloatingPointRange<Float>?,
    val startContent: Function3<*, *, *, *>?,
    val endContent: Function3<*, *, *, *>?,
    val changedFlags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {
    fun render(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; bit 0 is forced on in the captured flags before
        // they go through updateChangedFlags.
        val updatedFlags = changedFlags or 1
        when (kind) {
            0 -> SliderContent.draw(modifier, enabled, state, onValueChange, onValueChangeFinished, flags, sliderHeight, maxHeight, startContent, endContent, composer, ComposeRuntime.updateChangedFlags(updatedFlags))
            else -> IndicatorSlider.draw(modifier, enabled, state, onValueChange, onValueChangeFinished, flags, sliderHeight, maxHeight, startContent, endContent, composer, ComposeRuntime.updateChangedFlags(updatedFlags))
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
