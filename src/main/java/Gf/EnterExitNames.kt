package Gf

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

// Binding (README, "The Compose binding"): Compose animation's enter and exit transitions under
// Gf.j_2 (b fadeIn, c fadeOut, g slideInVertically, h slideOutVertically; the Int is the defaults
// mask), and b for a transition's plus.
object j_2 {
    /** No enter transition (read and dropped by app.channel.io's merged layer lambdas). */
    @JvmField
    val a: EnterTransition = EnterTransition.None

    @JvmStatic
    fun b(animationSpec: FiniteAnimationSpec<Float>, @Suppress("UNUSED_PARAMETER") defaults: Int): EnterTransition =
        fadeIn(animationSpec)

    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<Float>, @Suppress("UNUSED_PARAMETER") defaults: Int): ExitTransition =
        fadeOut(animationSpec)

    @JvmStatic
    fun g(offsetY: (Int) -> Int, animationSpec: FiniteAnimationSpec<IntOffset>): EnterTransition =
        slideInVertically(animationSpec, offsetY)

    @JvmStatic
    fun h(offsetY: (Int) -> Int, animationSpec: FiniteAnimationSpec<IntOffset>): ExitTransition =
        slideOutVertically(animationSpec, offsetY)
}

fun EnterTransition.b(other: EnterTransition): EnterTransition = this + other

fun ExitTransition.b(other: ExitTransition): ExitTransition = this + other
