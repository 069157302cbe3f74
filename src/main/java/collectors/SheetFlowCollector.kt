package collectors

import androidx.compose.runtime.State
import app.editor.EditorController
import app.event.CloseSheetEvent
import kotlinx.coroutines.flow.FlowCollector
import ui.sheet.AnchoredSheetState
import ui.sheet.SheetValue

/**
 * ObserveAnchorState's collector of the sheet's settled offsets: a shown sheet ([contentState]
 * holds neither null nor false) that settles at its hidden anchor is closed in the controller.
 */
class SheetFlowCollector(
    private val contentState: State<Any?>,
    private val sheetState: AnchoredSheetState,
    private val controller: EditorController,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val shown = contentState.value.let { it != null && it != false }
        if (shown && value != null && value == sheetState.anchors[SheetValue.Hidden]) {
            controller.onEvent(CloseSheetEvent(false))
        }
    }
}
