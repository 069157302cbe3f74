package easing

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** Binding (README, "The Compose binding"): Compose animation's standard easing (FastOutSlowInEasing). */
object Easings {
    @JvmField
    val standard: Easing = FastOutSlowInEasing
}
