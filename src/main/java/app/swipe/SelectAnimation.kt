/*
 * Finds which interaction matches the elevation animatable is heading for by checking the pressed,
 * hovered and focused levels of levels. It then hands that previous interaction, the new
 * interaction and target to ElevationAnimation.animate.
 */
package app.swipe

import app.animation.ParamHolderState
import app.coroutine2.CoroutineScope
import app.geometry.Position
import app.interaction.FocusEvent
import app.interaction.HoverEvent
import app.interaction.InteractionEvent
import app.interaction.PressEvent
import app.unit.DeltaHolder

class SelectAnimation(
    val animatable: ParamHolderState,
    val levels: ElevationSpec,
    val target: Float,
    val interaction: InteractionEvent?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Reads targetValue, the end point of any running animation, rather than the value shown
        // now; the cast requires it to hold a DeltaHolder.
        val current = (animatable.targetValue.value as DeltaHolder).value
        // the interaction that led to the elevation currently targeted
        val from: InteractionEvent? =
            if (DeltaHolder.areEqual(current, levels.pressedLevel)) PressEvent(Position.Zero)
            else if (DeltaHolder.areEqual(current, levels.hoveredLevel)) HoverEvent()
            else if (DeltaHolder.areEqual(current, levels.focusedLevel)) FocusEvent()
            else null
        // If two levels are equal, the earlier check wins, so pressed beats hovered and focused;
        // with no match, null is passed as the previous interaction.
        ElevationAnimation.animate(animatable, target, from, interaction)
    }
}
