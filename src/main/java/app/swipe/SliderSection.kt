@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.swipe

import app.functions.ComposeFn4
import app.legacy.LegacySliderColors
import app.legacy.LegacySliderDefaults
import app.legacy.LegacySliderPositions
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import kotlin.jvm.internal.Lambda

/** Track content lambda of a slider; [kind] selects the slider flavour. */
class SliderSection(
    val colors: Any,
    val enabled: Boolean,
    val changedFlags: Int,
    val kind: Int,
) : Lambda<Unit>(3), ComposeFn4 {
    /**
     * kind 0 uses the SliderPositions and SliderColors track. Any other value uses the
     * legacy types, so colors must hold the matching colors type.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val positions = first as SliderPositions
                val composer = second as Composer
                var changed = (third as Number).toInt()
                // When bits 1–3 say nothing about positions, the composer is asked. It records 4
                // for changed or 2 for unchanged.
                if (changed and 0xe == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(positions)) 4 else 2
                }
                // 18 is 2 | 16, meaning both leading parameters are reported unchanged and bit 0
                // is clear. Only then, and only while the composer is skipping, is the track
                // skipped.
                if (changed and 0x5b == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The callee's flags combine the positions bits from changed, a constant
                    // 0x6000 and two bit ranges of changedFlags. The legacy branch shifts by 12
                    // rather than 15, so each shift must match its own callee.
                    SliderDefaults.Track(
                        positions,
                        null,
                        colors as SliderColors,
                        enabled,
                        composer,
                        changed and 0xe or
                            0x6000 or
                            (changedFlags shr 15 and 0x380) or
                            (changedFlags and 0x1c00),
                        2,
                    )
                }
                return Unit
            }

            else -> {
                val positions = first as LegacySliderPositions
                val composer = second as Composer
                var changed = (third as Number).toInt()
                // Same first-argument check as the non-legacy branch.
                if (changed and 0xe == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(positions)) 4 else 2
                }
                if (changed and 0x5b == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LegacySliderDefaults.Track(
                        positions,
                        null,
                        colors as LegacySliderColors,
                        enabled,
                        composer,
                        changed and 0xe or
                            0x6000 or
                            (changedFlags shr 12 and 0x380) or
                            (changedFlags and 0x1c00),
                        2,
                    )
                }
                return Unit
            }
        }
    }
}
