package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.snapshot.StateList
import app.transition.ContentTransitionScope

/**
 * The animated content's child effect (app.lazy.ContentLambda's kind 3): when the child leaves the
 * composition, its target state leaves the visible states and its size leaves the content scope.
 */
class DisposeLambda(
    private val states: StateList,
    private val key: Any?,
    private val contentScope: ContentTransitionScope,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            states.remove(key)
            contentScope.childStates.remove(key)
        }
    }
}
