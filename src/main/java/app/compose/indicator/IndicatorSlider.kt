package app.compose.indicator

import androidx.compose.ui.unit.dp

/** The indicator slider's measures: the size of its thumb. */
object IndicatorSlider {
    val indicatorSize = 20.dp

    /** The older slider form of SliderLambda's other kinds: as SliderContent.draw (material3's Slider). */
    fun draw(
        modifier: androidx.compose.ui.Modifier,
        enabled: Boolean,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        onValueChange: ((Float) -> Unit)?,
        onValueChangeFinished: (() -> Unit)?,
        steps: Int,
        value: Float,
        valueRange: ClosedFloatingPointRange<Float>?,
        thumb: Function3<*, *, *, *>?,
        track: Function3<*, *, *, *>?,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) = app.swipe.SliderContent.drawSlider(1, modifier, enabled, interactionSource, onValueChange, onValueChangeFinished, steps, value, valueRange, thumb, track, composer, changed)
}
