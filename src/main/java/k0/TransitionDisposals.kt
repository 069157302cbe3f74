@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package k0

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectResult

/**
 * What the effects of app.adapters.SwitchLambda's cases 27 to 29 return: disposing it takes from
 * [transition] what the effect added. Kind 8 removes the child transition [target], kind 9 the
 * deferred animation [target]'s animation, and any other kind (10) the animation [target].
 */
class O_2(
    private val kind: Int,
    private val transition: Any?,
    private val target: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        val owner = transition as Transition<Any?>
        when (kind) {
            8 -> owner.removeTransition(target as Transition<*>)
            9 -> owner.removeAnimation(target as Transition<Any?>.DeferredAnimation<*, *>)
            else -> owner.removeAnimation(target as Transition<Any?>.TransitionAnimationState<*, *>)
        }
    }
}
