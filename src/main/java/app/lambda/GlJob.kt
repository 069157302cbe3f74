package app.lambda

import androidx.compose.runtime.DisposableEffectResult

/** The effect result of DisposableEffectHandler: its work is launched when the effect runs, so disposal does nothing. */
internal class GlJob : DisposableEffectResult {
    override fun dispose() {
    }
}
