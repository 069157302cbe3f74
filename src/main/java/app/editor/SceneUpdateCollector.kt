package app.editor

import kotlinx.coroutines.flow.FlowCollector

// On every scene update: notifies listeners and brings the page selection in line with the engine.
class SceneUpdateCollector(
    val controller: EditorController,
) : FlowCollector<Any?> {
    suspend fun syncSelection() {
        controller.sceneChangedEvents.emit(Unit)
        controller.timelineController?.clampPlayhead()

        // position of the selected block, -1 if nothing matches
        val engine = controller.engine
        val blockIds = engine.sceneApi.getPages()
        val selectedId = engine.sceneApi.getCurrentPage()
        // For example, with ids [a, b, c] and b selected, the index is 1. With no selection it
        // stays -1.
        var selectedIndex: Int = -1
        var position: Int = 0
        for (blockId in blockIds) {
            if (selectedId != null && selectedId == blockId) {
                selectedIndex = position
                break
            }
            position += 1
        }

        // This runs only on a mismatch, so it also moves to -1 when nothing is selected.
        if (controller.playhead.value != selectedIndex) {
            controller.setCanvasPage(selectedIndex)
        }

        controller.refreshSheetSelection()

        val uiState: EditorUiViewState = controller.editState.value as EditorUiViewState
        // Page state loads only when the edit state has a selected block.
        if (uiState.selectedBlock != null) {
            controller.loadPageState()
        }
    }

    override suspend fun emit(value: Any?) {
        // The emitted value is ignored, and every update triggers a full resync.
        syncSelection()
    }
}
