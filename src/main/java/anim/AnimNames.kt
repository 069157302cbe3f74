package anim

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring

// Binding (README, "The Compose binding"): Compose animation's enter/exit transition spec names.

/** A transition (what updateTransition's disposal ends, ReleaseTask kind 13). */
typealias NavItemState = Transition<*>

/** A step of an enter/exit transition (Transition.Segment over EnterExitState). */
typealias TransitionSegment = Transition.Segment<EnterExitState>

/** The spec that a fade or scale of an enter/exit transition runs with. */
typealias AnimationSpec = FiniteAnimationSpec<Float>

/** Segment.isTransitioningTo in its compiled form: the segment runs from [initial] to [target]. */
fun <S> Transition.Segment<S>.isTransitioningTo(initial: S, target: S): Boolean =
    initialState == initial && targetState == target

/** The specs that an enter/exit transition falls back to: Compose's alpha-and-scale spring. */
object DefaultSpecs {
    @JvmField
    val fadeFallback: AnimationSpec = spring(stiffness = Spring.StiffnessMediumLow)

    @JvmField
    val scaleFallback: AnimationSpec = spring(stiffness = Spring.StiffnessMediumLow)
}
