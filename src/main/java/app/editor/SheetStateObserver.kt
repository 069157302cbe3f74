package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ui.sheet.SheetState
import ui.sheet.ValueHolder

class SheetStateObserver(
    val sheetState: ValueHolder,
    val currentSheetState: MutableState<SheetState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // `Y_2` is built with kind 15 over the sheet state. `collectLatest` passes each new value
        // it yields to `SheetStateCollector`, cancelling any run still busy with the value before.
        snapshotFlow(ly.img.android.pesdk.ui.panels.item.Y_2(sheetState, 15))
            .collectLatest(SheetStateCollector(currentSheetState))
    }
}
