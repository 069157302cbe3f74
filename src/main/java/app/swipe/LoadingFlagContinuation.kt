package app.swipe

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope

private class LoadingFlagContinuation(
    private val priority: MutatePriority,
    private val loadingState: LoadingFlag,
    private val action: suspend DragScope.() -> Unit,
) {
    suspend operator fun invoke() {
        // The flag is raised before mutateWith, so it stays true while waiting for the mutex and
        // until action returns.
        loadingState.state.value = true
        val controller = loadingState.holder
        loadingState.mutex.mutateWith(controller, priority) {
            loadingState.state.value = true
            try {
                action()
            } finally {
                loadingState.state.value = false
            }
        }
    }
}

/**
 * A slider's drag state: each delta goes to [onDelta] (the slider's value change), and [state]
 * is true while a drag runs.
 */
class LoadingFlag(val onDelta: (Float) -> Unit) : androidx.compose.foundation.gestures.DraggableState {
    val state = androidx.compose.runtime.mutableStateOf(false)
    val mutex = androidx.compose.foundation.MutatorMutex()
    val holder = object : DragScope {
        override fun dragBy(pixels: Float) = onDelta(pixels)
    }

    /** Second names of state and holder (LoadingStateCoroutine). */
    val isDragging get() = state
    val dragScope get() = holder

    override fun dispatchRawDelta(delta: Float) = onDelta(delta)

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) =
        LoadingFlagContinuation(dragPriority, this, block)()
}
