package k0

// Binding (README, "The Compose binding"): Compose animation-core names under the obfuscated
// package k0, as the compiled-form transition specs use them: n0_2 is the transition segment a
// transitionSpec receives, B_2 the finite spec it returns, d0_2 the spring spec.

typealias n0_2<S> = androidx.compose.animation.core.Transition.Segment<S>

typealias B_2<T> = androidx.compose.animation.core.FiniteAnimationSpec<T>

typealias d0_2<T> = androidx.compose.animation.core.SpringSpec<T>
