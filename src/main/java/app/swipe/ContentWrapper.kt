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
    val colors: FloatRange2,
    val interactionSource: Int,
    val onValueChangeFinished: () -> Unit,
    val srcMaxWidth: SliderColors,
    val minWidth: InteractionSource2,
    val onClick: Int,
    val selected: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The names do not match the contents. colors holds a FloatRange2, srcMaxWidth the
     * SliderColors and onClick the changed-flag word, which gets bit 0 set. selected is the
     * defaults mask. The incoming changed value is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Slider(
            value,
            onValueChange,
            modifier,
            enabled,
            colors,
            interactionSource,
            onValueChangeFinished,
            srcMaxWidth,
            minWidth,
            composer,
            updateChangedFlags(onClick or 1),
            selected,
        )
    }
}
