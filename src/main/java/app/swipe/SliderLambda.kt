/*
 * Deferred slider call that replays the captured arguments into SliderContent.draw when kind is 0
 * and into IndicatorSlider.draw for any other kind. The changed argument of invoke is not read, so
 * the flags given to either draw come only from changedFlags.
 */
package app.swipe

import app.compose.indicator.IndicatorSlider
import app.interaction.ParamEntry
import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.ui.modifier.Modifier

class SliderLambda(
    val modifier: Modifier,
    val enabled: Boolean,
    val interactionSource: ParamEntry?,
    val onValueChange: ((Float) -> Unit)?,
    val onValueChangeFinished: (() -> Unit)?,
    val steps: Int,
    val value: Float,
    val valueRange: ClosedFloatingPointRange<Float>?,
    val thumb: Function3<*, *, *, *>?,
    val track: Function3<*, *, *, *>?,
    val changedFlags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {
    fun render(composer: Composer, changed: Int) {
        // Bit 1 is forced on before ComposeRuntime.updateChangedFlags, so a changedFlags of 6 goes
        // in as 7.
        val updatedFlags = changedFlags or 1
        when (kind) {
            0 -> SliderContent.draw(modifier, enabled, interactionSource, onValueChange, onValueChangeFinished, steps, value, valueRange, thumb, track, composer, ComposeRuntime.updateChangedFlags(updatedFlags))
            else -> IndicatorSlider.draw(modifier, enabled, interactionSource, onValueChange, onValueChangeFinished, steps, value, valueRange, thumb, track, composer, ComposeRuntime.updateChangedFlags(updatedFlags))
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
