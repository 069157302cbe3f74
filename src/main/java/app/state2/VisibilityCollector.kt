/*
 * Keeps handling gestures in a PointerInputScope, passing each one to the same
 * StateCollectorLauncher.
 */
package app.state2

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Runs a [StateCollectorLauncher] for every gesture of a [PointerInputScope].
 */

internal class VisibilityCollector(

    private val onComplete: () -> Unit,
    private val hasStateCollector: Boolean,
    private val onActivate: () -> Unit,
    private val onDeactivate: () -> Unit,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun collect(scope: PointerInputScope) {
        val launcher = StateCollectorLauncher(onComplete, hasStateCollector, onActivate, onDeactivate, loadingState)
        // forEachGesture waits until all pointers are up before it starts the next gesture, and
        // suspends until the scope is cancelled.
        scope.forEachGesture { launcher.launch(this) }
    }
}
