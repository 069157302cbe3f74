/*
 * Suspending block that wraps target in a DeltaHolder and animates animatable to it; the scope
 * argument is not read.
 */
package app.swipe

import app.animation.ParamHolderState
import app.coroutine2.CoroutineScope
import app.unit.DeltaHolder

class AnimateValueSuspend(
    val animatable: ParamHolderState,
    val target: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val animator = DeltaHolder(target)
        animatable.animateTo(animator)
    }
}
