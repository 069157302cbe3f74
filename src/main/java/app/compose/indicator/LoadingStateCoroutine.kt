package app.compose.indicator

import app.lambda.L0_2
import app.lambda.N0_2

class LoadingStateCoroutine(
    val dragState: DraggingState,
    val priority: L0_2,
    val block: Function2<*, *, *>,
) {
    // Marks the state as dragging while the block runs under the state's mutex.
    suspend operator fun invoke(scope: app.coroutine2.G_2) {
        // This is set before the call, so the flag is already true while the block runs.
        dragState.isDragging.value = true
        val dragScope = dragState.dragScope
        val mutex = dragState.mutex
        r7.f_2.u(N0_2(priority, mutex, block, dragScope, null))
        // The flag is cleared only after the call above returns.
        dragState.isDragging.value = false
    }
}
