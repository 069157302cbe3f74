package app.swipe

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope

private class LoadingFlagContinuation(
    private val label: MutatePriority,
    private val loadingState: LoadingFlag,
    private val action: suspend DragScope.() -> Unit,
) {
    suspend operator fun invoke() {
        // The flag is raised before mutateWith, so it stays true while waiting for the mutex and
        // until action returns.
        loadingState.state.value = true
        val controller = loadingState.holder
        loadingState.mutex.mutateWith(controller, label, action)
        loadingState.state.value = false
    }
}
