package app.easing

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

/**
 * Binding (README, "The Compose binding"): animation-core's tween in defaults-mask form: the mask's
 * bit 1 leaves the delay at 0, bit 2 the easing at FastOutSlowInEasing.
 */
object AnimationSpecs {
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<T> =
        androidx.compose.animation.core.tween(
            durationMillis,
            if ((defaults and 2) != 0) 0 else delayMillis,
            if ((defaults and 4) != 0 || easing == null) FastOutSlowInEasing else easing,
        )
}
