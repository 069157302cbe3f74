package app.activity

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

/** BackHandler's effect result: leaving the composition removes the registered callback. */
class BackCallbackDisposable(private val callback: OnBackPressedCallback, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
