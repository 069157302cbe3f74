/*
 * Animates an Animatable<Float> to a fixed target with SliderAnimationSpec when invoked,
 * suspending until animateTo returns.
 */
package app.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private class AnimateFloatContinuation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float,
) {
    suspend operator fun invoke() {
        val targetValue = targetValue
        animatable.animateTo(targetValue, SliderAnimationSpec)
    }
}
