package compat

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.IntSize
import app.ui.compose.end

object ComposeCompat {
    /** The group ends that close a compiled layout, in order: true ends a node, false a replaceable group. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
        composer.end(fourth)
    }

    /** A vector path that starts with a line from (x1, y1) to (x2, y2). */
    @JvmStatic
    fun pathWithLine(@Suppress("UNUSED_PARAMETER") mask: Int, x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder =
        PathBuilder().moveTo(x1, y1).lineTo(x2, y2)
}

// Binding (README, "The Compose binding"): Compose animation's enter and exit transitions; the int is
// the compiled call's defaults mask (the animation spec is the only argument given).
object Transitions {
    @JvmStatic
    fun expandIn(spec: FiniteAnimationSpec<IntSize>, @Suppress("UNUSED_PARAMETER") defaults: Int): EnterTransition =
        androidx.compose.animation.expandIn(spec)

    @JvmStatic
    fun fadeIn(spec: FiniteAnimationSpec<Float>, @Suppress("UNUSED_PARAMETER") defaults: Int): EnterTransition =
        androidx.compose.animation.fadeIn(spec)

    @JvmStatic
    fun shrinkOut(spec: FiniteAnimationSpec<IntSize>, @Suppress("UNUSED_PARAMETER") defaults: Int): ExitTransition =
        androidx.compose.animation.shrinkOut(spec)

    @JvmStatic
    fun fadeOut(spec: FiniteAnimationSpec<Float>, @Suppress("UNUSED_PARAMETER") defaults: Int): ExitTransition =
        androidx.compose.animation.fadeOut(spec)

    /** Bit 2 of defaults: the transform origin is the default (the centre). */
    @JvmStatic
    fun scaleIn(spec: FiniteAnimationSpec<Float>, initialScale: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): EnterTransition =
        androidx.compose.animation.scaleIn(spec, initialScale)
}

fun EnterTransition.combine(other: EnterTransition): EnterTransition = this + other

fun ExitTransition.combine(other: ExitTransition): ExitTransition = this + other
