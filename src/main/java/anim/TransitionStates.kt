@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package anim

import androidx.compose.runtime.State

// Binding (README, "The Compose binding"): Compose animation's fade and scale of an enter/exit
// transition (internal data classes), and the states that a transition spec reads them from.

typealias Fade = androidx.compose.animation.Fade

typealias Scale = androidx.compose.animation.Scale

/** The spec that the fade runs with. */
val Fade.spec: AnimationSpec get() = animationSpec

/** The spec that the scale runs with. */
val Scale.spec: AnimationSpec get() = animationSpec

/** The enter and the exit transition's part (a fade or a scale, null when it has none), each kept up to date. */
class EnterExitStates(@JvmField val enter: State<*>, @JvmField val exit: State<*>)

typealias NavItemStateHolder = EnterExitStates

typealias ValueHolderState = EnterExitStates
