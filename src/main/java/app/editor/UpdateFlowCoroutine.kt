/*
 * Builds a flow of edit states from the editor API's state changes and the controller, and hands
 * every value to an EditStateCollector.
 */
package app.editor

import app.state.EditStateCollector
import kotlinx.coroutines.CoroutineScope

// Collects the editor's state changes as edit states.
class UpdateFlowCoroutine(
    val controller: EditorController,
    val ref: kotlin.jvm.internal.u_2,
) {
    suspend fun launch(scope: CoroutineScope) {
        val controller = this.controller
        val editorApi = controller.engine.editorApi
        val stateChanges = editorApi.onStateChanged()
        val editStates = app.util3.Q_2.S(EditStateFlow(stateChanges, controller))
        // collect suspends until the flow completes or the coroutine is cancelled.
        editStates.collect(EditStateCollector(10, controller, ref))
    }
}
