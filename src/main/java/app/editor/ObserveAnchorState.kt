/*
 * A suspend block that, once launched, watches the sheet offset through `AnchorFractionProvider`
 * kind 0. Only offsets that stay unchanged for 16 ms go on to `SheetFlowCollector`, together with
 * the content state, sheet state and controller. `snapshotFlow` emits only when the read value
 * changes. The collection runs until the launching scope is cancelled.
 */
package app.editor

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import collectors.SheetFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlin.coroutines.Continuation
import ui.sheet.AnchoredSheetState

class ObserveAnchorState(
    val sheetState: AnchoredSheetState,
    val contentState: State<Any?>,
    val controller: EditorController
) : suspend (CoroutineScope) -> Unit {
    /** The form that OnLaunchCollector creates it in (with a continuation that is not used). */
    constructor(sheetState: AnchoredSheetState, contentState: State<Any?>, controller: EditorController, continuation: Continuation<*>?) :
        this(sheetState, contentState, controller)

    @OptIn(FlowPreview::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // Offset changes, settled for 16 ms
        snapshotFlow(AnchorFractionProvider(sheetState, 0))
            .debounce(16L)
            .collect(SheetFlowCollector(contentState, sheetState, controller, 3))
    }
}
