package app.swipe

import app.functions.ActionHandler
import app.interaction.InteractionSource2
import app.ranges.FloatRange2
import app.ui.compose.Composer
import app.ui.compose.updateChangedFlags
import app.ui.modifier.Modifier2
import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes the slider with its captured arguments. */
class ContentWrapper(
    val value: Float,
    val onValueChange: ActionHandler,
    val modifier: Modifier2,
    val enabled: Boolean,
    val valueRange: FloatRange2,
    val steps: Int,
    val onValueChangeFinished: () -> Unit,
    val colors: SliderColors,
    val interactionSource: InteractionSource2,
    val changedFlags: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * changedFlags gets bit 0 set; defaults is the defaults mask. The incoming changed value is
     * ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Slider(
            value,
            onValueChange,
            modifier,
            enabled,
            valueRange,
            steps,
            onValueChangeFinished,
            colors,
            interactionSource,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaults,
        )
    }
}
