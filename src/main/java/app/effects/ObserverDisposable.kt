package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** The engine view's effect result: leaving the composition removes its lifecycle observer. */
class ObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val controller: Any?,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
