package app.swipe

import androidx.compose.runtime.Composer

// Binding (README, "The Compose binding"): material3's SliderColors, and its Slider in compiled
// form (value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors,
// interactionSource, then the composer, changed flags and defaults mask).
typealias SliderColors = androidx.compose.material3.SliderColors

fun Slider(
    value: Float, onValueChange: Function1<*, *>, modifier: androidx.compose.ui.Modifier, enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>, steps: Int, onValueChangeFinished: () -> Unit, colors: SliderColors,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource, composer: Composer, changed: Int, defaults: Int,
) = SliderCalls.slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors, interactionSource, composer, changed, defaults)

/** material3's SliderPositions: a slider's active range and ticks as fractions (SliderSection's track). */
typealias SliderPositions = androidx.compose.material3.SliderPositions

/** material3's SliderDefaults in compiled form: Track(positions, modifier, colors, enabled, composer, changed, defaults). */
object SliderDefaults {
    fun Track(
        positions: SliderPositions, modifier: androidx.compose.ui.Modifier?, colors: SliderColors, enabled: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = SliderCalls.track(positions, modifier, colors, enabled, composer, changed, defaults)

    /** material3's SliderDefaults.Thumb (interactionSource, modifier, colors, enabled, thumbSize as a packed DpSize; ContentDispatcher kind 1). */
    fun RangeMessages(
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource, modifier: androidx.compose.ui.Modifier?,
        colors: SliderColors, enabled: Boolean, thumbSize: Long, composer: Composer, changed: Int, defaults: Int,
    ) {
        thumb.invoke(androidx.compose.material3.SliderDefaults, interactionSource, modifier, colors, enabled, thumbSize, composer, changed, defaults)
    }

    private val thumb by lazy {
        val int = Int::class.javaPrimitiveType
        androidx.compose.material3.SliderDefaults::class.java.getMethod(
            "Thumb-9LiSoMs", androidx.compose.foundation.interaction.MutableInteractionSource::class.java,
            androidx.compose.ui.Modifier::class.java, SliderColors::class.java, Boolean::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Composer::class.java, int, int,
        )
    }
}
