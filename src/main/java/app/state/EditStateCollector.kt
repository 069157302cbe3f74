package app.state

import app.editor.EditorController
import app.editor.EditorUiViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the engine's edit mode after each state change (UpdateFlowCoroutine): a mode other than
 * the last one ([last] holds it) reaches the screen's state (whether text is edited, "Text") and
 * the controller's onEditModeChanged.
 */
class EditStateCollector(
    val kind: Int,
    val controller: EditorController,
    val last: kotlin.jvm.internal.u_2,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mode = value as String
        if (mode == last.element) return
        last.element = mode
        val editState = controller.editState
        var state: Any?
        do {
            state = editState.value
        } while (!editState.compareAndSet(state, EditorUiViewState.`copy$default`(
                state as EditorUiViewState, false, false, false, false, null, mode == "Text", false, null, 0, false, false, null, null,
                0x1FFF and (1 shl 5).inv(),
            )))
        controller.onEditModeChanged(mode)
    }
}
