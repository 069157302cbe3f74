package app.swipe

/**
 * material3's Slider in compiled form, as the stroke panel calls it: value, move callback, modifier,
 * enabled, value range, steps, end-of-move callback, interaction source and colours; bit 3 of the
 * defaults mask leaves enabled at true, bit 5 steps at 0.
 */
object G1_2 {
    @JvmStatic
    fun a(
        value: Float,
        onValueChange: Function1<*, *>,
        modifier: androidx.compose.ui.Modifier,
        enabled: Boolean,
        range: ClosedFloatingPointRange<Float>,
        steps: Int,
        onValueChangeFinished: Function0<*>?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        colors: androidx.compose.material3.SliderColors?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = compat.PanelCalls.slider(
        value, onValueChange, modifier, if (defaults and 8 != 0) true else enabled, range, if (defaults and 32 != 0) 0 else steps,
        onValueChangeFinished, interactionSource, colors, composer,
    )
}
