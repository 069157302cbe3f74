/*
 * Keeps one Slider call's arguments so invoke can repeat it on a later composer; the flags
 * argument is unused.
 */
package app.compose.indicator

// Restarts the slider composable with the captured arguments.
class IndicatorContentLambda(
    val value: Float,
    val onValueChange: Xc.b_2<*, *>,
    val modifier: M0.o_2,
    val enabled: Boolean,
    val valueRange: dd.e_2,
    val onValueChangeFinished: Function0<*>,
    val colors: SliderColors,
    val interactionSource: n0.m_2,
    val thumb: Xc.d_2<*, *, *, *>,
    val track: Xc.d_2<*, *, *, *>,
    val steps: Int,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<B0.m_2, Int, Unit> {

    override fun invoke(composer: B0.m_2, flags: Int) {
        // changed gets its lowest bit set before B0.E_2.O, changed1 goes through B0.E_2.O without
        // it, and defaults passes unchanged. Both Xc.d_2 fields share a type, so swapping thumb
        // and track would still compile.
        SliderComposables.Slider(
            value,
            onValueChange,
            modifier,
            enabled,
            valueRange,
            onValueChangeFinished,
            colors,
            interactionSource,
            thumb,
            track,
            steps,
            composer,
            B0.E_2.O(changed or 1),
            B0.E_2.O(changed1),
            defaults,
        )
    }
}
