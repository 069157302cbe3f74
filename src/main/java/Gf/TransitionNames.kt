@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Gf

import androidx.compose.animation.core.Transition

// Binding (README, "The Compose binding"): Compose animation-core's Transition under the obfuscated
// package Gf, as app.adapters.SwitchLambda's cases 27 to 29 (a transition's child transition, deferred
// animation and animation effects) call it: E_2 a transition (i its child transitions, h its
// animations, both its snapshot lists), B_2 one of its animations, y_2 a deferred animation.
typealias E_2 = Transition<*>

typealias B_2 = Transition<*>.TransitionAnimationState<*, *>

typealias y_2 = Transition<*>.DeferredAnimation<*, *>

val E_2.i: MutableList<Any?> get() = transitions as MutableList<Any?>

val E_2.h: MutableList<Any?> get() = animations as MutableList<Any?>
