@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material3.internal.animateElevation
import androidx.compose.ui.unit.Dp

/** A control's elevation in each of its interaction states (the switch's thumb, the indicator's border). */
class ElevationSpec(
    val defaultElevation: Dp,
    val pressedElevation: Dp,
    val focusedElevation: Dp,
    val hoveredElevation: Dp,
    val draggedElevation: Dp,
)

/** Moves an elevation to its target with the easing of the interaction it leaves and the one it enters (material3's). */
object CategoryGroup {
    suspend fun animateElevation(animatable: Animatable<Dp, AnimationVector1D>, target: Dp, from: Interaction?, to: Interaction?) =
        animatable.animateElevation(target, from, to)
}
