/*
 * Captures every argument of a SliderContent call and repeats that call with the Composer it is
 * invoked with, so the slider content can be composed again from the stored values. startValue,
 * endValue and stepSize are separate Floats beside the State<Float> value, and trackContent is
 * forwarded without being called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.swipe

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Shape
import app.ui.compose.SliderState

private class SliderContentLambda(
    private val sliderState: SliderState,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val colors: SliderColors,
    private val value: State<Float>,
    private val trackContent: (Composer, Int) -> Unit,
    private val interactionSource: InteractionSource,
    private val shape: Shape,
    private val startValue: Float,
    private val endValue: Float,
    private val stepSize: Float,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * p2 is ignored. Only changed gets bit 0 set; defaults is forwarded as stored.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Arguments keep the field order, with the composer inserted just before the two flag
        // words.
        SliderContent(
            sliderState,
            enabled,
            readOnly,
            colors,
            value,
            trackContent,
            interactionSource,
            shape,
            startValue,
            endValue,
            stepSize,
            p1,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
