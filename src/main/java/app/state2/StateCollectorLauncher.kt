/*
 * Runs one gesture through a new ActiveStateCollector that shares loadingState, then calls
 * onComplete.
 */
package app.state2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Handles one gesture with an [ActiveStateCollector] and then calls [onComplete].
 */

internal class StateCollectorLauncher(

    private val onComplete: () -> Unit,
    private val hasStateCollector: Boolean,
    private val onActivate: () -> Unit,
    private val onDeactivate: () -> Unit,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun launch(scope: PointerInputScope) {
        val collector = ActiveStateCollector(hasStateCollector, onActivate, onDeactivate, loadingState)
        // Returns once collect ends: after one consumed event, or once all pointers are up.
        scope.awaitPointerEventScope { with(collector) { collect() } }
        // Skipped if the coroutine is cancelled while waiting.
        onComplete.invoke()
    }
}
