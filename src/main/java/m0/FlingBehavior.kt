package m0

// Binding (README, "The Compose binding"): foundation's FlingBehavior under the obfuscated
// name m0.c0_2.

typealias c0_2 = androidx.compose.foundation.gestures.FlingBehavior

// foundation's scroll Orientation under the obfuscated name m0.j0_2 (app.util2.CoreUtils' scrollbar).
typealias j0_2 = androidx.compose.foundation.gestures.Orientation

// k_2: foundation's default fling behaviour (Kotlin-internal in the served foundation) of a decay.
typealias k_2 = androidx.compose.foundation.gestures.FlingBehavior

fun k_2(decay: androidx.compose.animation.core.DecayAnimationSpec<Float>): androidx.compose.foundation.gestures.FlingBehavior =
    compat.ComposeInternals.defaultFlingBehavior(decay)
