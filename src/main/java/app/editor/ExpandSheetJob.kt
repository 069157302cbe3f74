/*
 * Animates a sheet open after a short pause, choosing HalfExpanded when the draggable state has
 * that anchor and Expanded otherwise.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import ui.sheet.containsKey
import kotlinx.coroutines.delay
import ui.sheet.SheetState
import ui.sheet.SheetValue

class ExpandSheetJob(
        private val sheetState: SheetState,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(coroutineScope: CoroutineScope) {
            // A 16 ms pause comes before the animation; cancelling during it means the sheet never
            // animates.
            delay(16)
            // Prefer the half-expanded anchor when the sheet offers one.
            sheetState.animateTo(
                if (!sheetState.draggableState.anchors.containsKey(SheetValue.HalfExpanded)) SheetValue.Expanded
                else SheetValue.HalfExpanded
            )
        }
    }
