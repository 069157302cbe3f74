package app.channel.io

// Binding (README, "The Compose binding"): X_2.a(composer) is animation's remembered
// spline-based decay (rememberSplineBasedDecay), a lazy grid's default fling decay.

object X_2 {
    @JvmStatic
    fun a(composer: androidx.compose.runtime.Composer): androidx.compose.animation.core.DecayAnimationSpec<Float> =
        compat.ComposeInternals.rememberSplineBasedDecay(composer)
}
