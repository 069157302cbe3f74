package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ui.sheet.AnchoredSheetState

class SheetDragCollector(
    val sheetState: AnchoredSheetState,
    val sheetHeight: Float,
    val controller: EditorController,
    val hideHandlesHeight: MutableState<Any?>,
    val sheetOffsetState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handler still running for an older offset when a new one
        // arrives, so only the newest offset is fully handled.
        snapshotFlow(AnchorFractionProvider(sheetState, 1))
            .collectLatest(SheetOffsetHandler(sheetState, sheetHeight, controller, hideHandlesHeight, sheetOffsetState))
    }
}
