/*
 * Builds the enter and exit specs for a content change. The entering content fades in while
 * scaling in from 0.92, with the same timing arguments for both parts, and the leaving content
 * fades out.
 */
package ui.compose.transition

import androidx.camera.extensions.internal.sessionprocessor.e_2
import animation.Transitions

object AltTransitionSpecs : Function1<TransitionScope, AnimationSpecPair> {
    override fun invoke(
        scope: TransitionScope,
    ): AnimationSpecPair {
        val targetSpec = Transitions.fadeIn(e_2.J0(220, 90, null, 4), 2)
            .plus(Transitions.scaleIn(e_2.J0(220, 90, null, 4), 0.92f, 4))
        val initialSpec = Transitions.fadeOut(e_2.J0(90, 0, null, 6), 2)
        return AnimationSpecPair(targetSpec, initialSpec)
    }
}
