package app.lambda

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.resource.ResourceHandle

/** On disposal, releases the pinned handle that the state holds and clears it (both modes of DisposableEffectListener). */
internal class ResultReleaser(private val handleState: MutableState<ResourceHandle?>, private val mode: Int) : DisposableEffectResult {
    override fun dispose() {
        handleState.value?.release()
        handleState.value = null
    }
}
