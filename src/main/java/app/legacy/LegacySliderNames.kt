package app.legacy

import androidx.compose.runtime.Composer
import app.swipe.SliderDefaults

// Binding: the slider's second (older) names for material3's SliderPositions, SliderColors
// and SliderDefaults.Track; one material3 is served, so they are the same classes.

typealias LegacySliderPositions = androidx.compose.material3.SliderPositions

typealias LegacySliderColors = androidx.compose.material3.SliderColors

object LegacySliderDefaults {
    fun Track(
        positions: LegacySliderPositions, modifier: androidx.compose.ui.Modifier?, colors: LegacySliderColors, enabled: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = SliderDefaults.Track(positions, modifier, colors, enabled, composer, changed, defaults)

    /** The slider's thumb (SliderDefaults.Thumb; ContentDispatcher's last kind). */
    fun ColorSpec(
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource, modifier: androidx.compose.ui.Modifier?,
        colors: LegacySliderColors, enabled: Boolean, thumbSize: Long, composer: Composer, changed: Int, defaults: Int,
    ) = SliderDefaults.RangeMessages(interactionSource, modifier, colors, enabled, thumbSize, composer, changed, defaults)
}
