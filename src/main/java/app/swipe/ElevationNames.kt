package app.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.unit.Dp
import app.compose.indicator.CategoryGroup
import app.compose.indicator.animateElevation

// Binding: an elevation's levels and its animation as SelectAnimation names them.

typealias ElevationSpec = app.compose.indicator.ElevationSpec

typealias ElevationAnimation = CategoryGroup

val ElevationSpec.pressedLevel: Dp get() = pressedElevation

val ElevationSpec.hoveredLevel: Dp get() = hoveredElevation

val ElevationSpec.focusedLevel: Dp get() = focusedElevation

/** Whether an elevation's value in dp is that Dp. */
fun Dp.Companion.areEqual(value: Float, dp: Dp): Boolean = Dp(value) == dp

suspend fun CategoryGroup.animate(animatable: Animatable<Dp, AnimationVector1D>, target: Float, from: Interaction?, to: Interaction?) =
    animateElevation(animatable, target, from, to)
