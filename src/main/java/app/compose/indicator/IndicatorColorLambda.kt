/*
 * Produces the animated colour of an indicator for its current state. Disabled comes first, then
 * checked, then an active interaction from the source, else the normal colour. The PathUtils
 * argument and the changed argument are not used, and only bits 13–15 of the captured $state reach
 * collectInteractionAsState.
 */
package app.compose.indicator

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import effect.ColorEffect
import interaction.InteractionStates

class IndicatorColorLambda(
    val `$pathAnimatable`: IndicatorColors,
    val `$enabled`: Boolean,
    val `$currentValue`: Boolean,
    val `$interactionSource`: InteractionSource,
    val `$state`: Int
) : Function3<PathUtils, Composer, Int, Color> {
    override fun invoke(it: PathUtils, composer: Composer, changed: Int): Color {
        composer.startReplaceableGroup(397341141)

        val `$dirty` = `$state`
        val shifted = `$dirty` shr 6
        val colors = `$pathAnimatable`
        val interactionSource = `$interactionSource`

        composer.startReplaceableGroup(800022624)
        // The expression reduces to ($state shr 12) and 0xe, since only the 0x380 term survives
        // the final shr 6 and 0xe. For $state = 0x4000, shifted = 0x100 and the result is 4.
        val interactions: State<Boolean> = InteractionStates.collectInteractionAsState(
            interactionSource,
            composer,
            ((`$dirty` shr 9 and 0x1c00) or ((shifted and 0x380) or ((shifted and 0xe) or (shifted and 0x70)))) shr 6 and 0xe
        )

        val color = ColorEffect.animateColor(
            when {
                // Checked is tested before the interaction state, so a checked indicator never
                // shows the hovered colour.
                !`$enabled` -> colors.disabled
                `$currentValue` -> colors.checked
                interactions.value -> colors.hovered
                else -> colors.normal
            },
            composer,
            false
        ) as Color

        composer.endReplaceableGroup()

        return color
    }
}
