package app.lambda

import androidx.compose.runtime.DisposableEffectResult

/** What a DisposableEffect that has nothing to undo returns: its dispose does nothing. */
class V_2 : DisposableEffectResult {
    override fun dispose() {
    }
}
