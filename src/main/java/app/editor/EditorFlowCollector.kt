package app.editor

import kotlinx.coroutines.flow.FlowCollector

// Forwards upstream signals: kind 0 maps each one to the current edit state,
// any other kind passes it on only while zoomEnabled is set.
class EditorFlowCollector(
    val downstream: FlowCollector<Any?>,
    val controller: EditorController,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The incoming value is ignored, and the edit state is read fresh on each
                // emission.
                val editState = controller.engine.editorApi.getEditState()
                downstream.emit(editState)
            }
            else -> {
                // Values arriving while zoom is off are dropped, not buffered.
                if (controller.zoomEnabled.value as Boolean) {
                    downstream.emit(value)
                }
            }
        }
    }

    /** emit under the name that its compiled continuation (StateContinuation) calls it by. */
    suspend fun collect(value: Any?) = emit(value)
}
