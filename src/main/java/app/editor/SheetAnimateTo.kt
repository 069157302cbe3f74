/*
 * A launched block that moves the sheet to the state held by a `ChangeSheetStateAction`. It
 * animates when the action's `animate` flag is set and snaps otherwise.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import ui.sheet.ValueHolder

class SheetAnimateTo(
    val action: EditorEvent,
    val sheetState: ValueHolder
) : suspend (CoroutineScope) -> Unit {

    /** The Java callers' form: a launch block with its (unused) continuation. */
    constructor(action: EditorEvent, sheetState: ValueHolder, completion: kotlin.coroutines.Continuation<*>?) : this(action, sheetState)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any event that is not a `ChangeSheetStateAction` fails this cast with a
        // `ClassCastException`.
        val change = action as ChangeSheetStateAction
        if (change.animate) {
            ValueHolder.animateTo(sheetState, change.state)
        } else {
            sheetState.sheetState.snapTo(change.state)
        }
    }
}
