/*
 * Moves an elevation animatable to a target Dp. When checked, it animates there through
 * CategoryGroup.animateElevation, starting from the interaction that matches the current target;
 * when unchecked, it jumps there at once.
 */
package app.compose.indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class SwitchThumbAnimationLambda(
    val `$checked`: Boolean,
    val `$animatableColor`: Animatable<Dp, AnimationVector1D>,
    val `$elevation`: ElevationSpec,
    val `$borderSize`: Dp,
    val `$interactionSource`: Interaction?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (`$checked`) {
            // The current target is compared with the elevations of $elevation in the order
            // pressed, hovered, focused, dragged. The first equal one creates a new Interaction of
            // that kind, so if pressed and hovered share a value, Press wins; no match gives null.
            val currentValue = `$animatableColor`.targetValue
            // The interaction whose elevation the animation starts from
            val lastInteraction: Interaction? = when {
                currentValue == `$elevation`.pressedElevation -> PressInteraction.Press(Offset.Zero)
                currentValue == `$elevation`.hoveredElevation -> HoverInteraction.Enter()
                currentValue == `$elevation`.focusedElevation -> FocusInteraction.Focus()
                currentValue == `$elevation`.draggedElevation -> DragInteraction.Start()
                else -> null
            }

            // $borderSize is the value animated towards; the inferred interaction and
            // $interactionSource are passed along with it.
            CategoryGroup.animateElevation(
                `$animatableColor`,
                `$borderSize`,
                lastInteraction,
                `$interactionSource`
            )
        } else {
            // When unchecked there is no animation: snapTo sets both the value and the target to
            // $borderSize at once.
            `$animatableColor`.snapTo(`$borderSize`)
        }
    }
}
