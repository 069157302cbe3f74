package animation

import androidx.compose.animation.core.Transition

// Binding (README, "The Compose binding"): Compose animation's transitions and specs as the
// navigation transitions (ui.compose.transition) name them.

typealias Transitions = compat.Transitions

typealias AnimationSpec = androidx.compose.animation.core.AnimationSpec<*>

typealias FiniteAnimationSpec = androidx.compose.animation.core.FiniteAnimationSpec<*>

typealias Segment = Transition.Segment<*>

typealias TransitionController = Transition<*>

typealias AnimationState = Transition<*>.TransitionAnimationState<*, *>

fun Transition.Segment<*>.initialState(): Any? = initialState

fun Transition.Segment<*>.targetState(): Any? = targetState

fun Transition<*>.currentState(): Any? = currentState

/** The transitions that run as children of this one. */
val Transition<*>.childTransitions: List<Transition<*>> get() = transitions

/** The animation that an animation of a transition runs now (its duration, values). */
fun Transition<*>.TransitionAnimationState<*, *>.animation() = animation

/** AnimatedContent's content scope, as app.actions2's timeline lambda (kinds 3 and up) receives it. */
typealias ContentScope = androidx.compose.animation.AnimatedContentScope
