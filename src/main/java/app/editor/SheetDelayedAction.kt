package app.editor

import kotlinx.coroutines.CoroutineScope
import ui.sheet.ValueHolder

class SheetDelayedAction(val sheetState: ValueHolder) : suspend (CoroutineScope) -> Unit {

    /** The Java callers' form: a launch block with its (unused) continuation. */
    constructor(sheetState: ValueHolder, completion: kotlin.coroutines.Continuation<*>?) : this(sheetState)

    /**
     * Suspends on sheetState.delay(); cancelling the launching scope cancels it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.delay()
    }
}
