@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package enterexit

// Binding (README, "The Compose binding"): Compose animation's enter/exit states, and
// AnimatedContent's transition scope (whose targetSizeMap holds each content's measured size).

typealias EnterExitState = androidx.compose.animation.EnterExitState

typealias TransitionScopeHolder = androidx.compose.animation.AnimatedContentTransitionScopeImpl<Any?>
