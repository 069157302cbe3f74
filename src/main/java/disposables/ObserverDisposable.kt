package disposables

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * What a lifecycle effect leaves for its disposal (EditorActionLambda): leaving the composition
 * removes [observer] from the owner's lifecycle.
 */
class ObserverDisposable(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
