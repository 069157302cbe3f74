package app.editor

import kotlinx.coroutines.CoroutineScope
import ui.sheet.ValueHolder

class SheetAnimateTo(
    val action: EditorEvent,
    val sheetState: ValueHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws unless the action is a ChangeSheetStateAction.
        val change = action as ChangeSheetStateAction
        // The animate flag chooses between animating to the state and jumping to it at once.
        if (change.animate) {
            ValueHolder.animateTo(sheetState, change.state)
        } else {
            sheetState.sheetState.snapTo(change.state)
        }
    }
}
