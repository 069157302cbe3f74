/*
 * Subscribes to the engine block API's selection-change flow and passes every event to an
 * EventCollector built around the controller.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope

// Collects the engine's selection events.
class CollectCoroutine(
    val controller: EditorController,
) {
    suspend fun launch(scope: CoroutineScope) {
        val controller = this.controller
        val selectionEvents = controller.engine.blockApi.onSelectionChanged()
        // collect suspends here until the flow completes or the coroutine is cancelled.
        selectionEvents.collect(EventCollector(controller, 0))
    }
}
