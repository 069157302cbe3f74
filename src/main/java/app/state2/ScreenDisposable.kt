package app.state2

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.scene.assets.EngineInstance

/**
 * The canvas view's effect result (ScreenSetupHandler mode 1): leaving the composition removes the
 * lifecycle observer that was added, then runs [onDispose].
 */
class ScreenDisposable(
    private val owner: Any?,
    private val observer: LifecycleObserver,
    private val engine: EngineInstance,
    private val state: ScreenSetupState,
    private val onDispose: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        (owner as LifecycleOwner).lifecycle.removeObserver(observer)
        onDispose()
    }
}
