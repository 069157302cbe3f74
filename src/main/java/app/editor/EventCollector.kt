package app.editor

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the engine's selection changes for the controller (CollectCoroutine): StateUpdater's
 * selection step (kind 1) makes the first selected block, with its kind, the current block; with
 * none selected there is none. Its state step (last kind) then gives the screen's state that block.
 */
class EventCollector(private val controller: EditorController, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        StateUpdater(controller, 1).emit(Unit)
        StateUpdater(controller, 2).emit(Unit)
    }
}
