package app.editor

import kotlinx.coroutines.CoroutineScope
import ui.sheet.ValueHolder

class SheetDelayedAction(val sheetState: ValueHolder) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends on sheetState.delay(); cancelling the launching scope cancels it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.delay()
    }
}
