/*
 * Watches the sheet offset through `AnchorFractionProvider` kind 1 and runs
 * `OnHeightChangeCollector`, via `SheetOffsetHandler`, for each new value. There is no debounce,
 * so every distinct offset counts. Because of `collectLatest`, a new offset cancels the handler
 * still running for the previous one before the next starts. The block keeps collecting until its
 * launching scope is cancelled.
 */
package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ui.sheet.AnchoredSheetState
import kotlin.coroutines.Continuation

class SheetDragCollector(
    val sheetState: AnchoredSheetState,
    val sheetHeight: Float,
    val controller: EditorController,
    val hideHandlesHeight: MutableState<Any?>,
    val sheetOffsetState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    /** The form that OnLaunchCollector creates it in (with a continuation that is not used). */
    constructor(
        sheetState: AnchoredSheetState, sheetHeight: Float, controller: EditorController,
        hideHandlesHeight: MutableState<Any?>, sheetOffsetState: MutableState<Any?>, continuation: Continuation<*>?
    ) : this(sheetState, sheetHeight, controller, hideHandlesHeight, sheetOffsetState)

    override suspend fun invoke(scope: CoroutineScope) {
        // The argument order maps as follows: `sheetHeight` becomes the handler's `scale`,
        // `hideHandlesHeight` its `offsetState`, and `sheetOffsetState` its `timelineState`.
        snapshotFlow(AnchorFractionProvider(sheetState, 1))
            .collectLatest(SheetOffsetHandler(sheetState, sheetHeight, controller, hideHandlesHeight, sheetOffsetState))
    }
}

/** OnHeightChangeCollector under the name that SheetDragCollector calls: one run for each offset. */
@Suppress("UNCHECKED_CAST")
fun SheetOffsetHandler(
    sheetState: AnchoredSheetState, scale: Float, controller: EditorController,
    offsetState: MutableState<Any?>, timelineState: MutableState<Any?>
): suspend (Any?) -> Unit =
    OnHeightChangeCollector(sheetState, scale, controller, offsetState, timelineState, null) as suspend (Any?) -> Unit
