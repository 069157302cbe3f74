package app.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import callbacks.ActionHandler
import callbacks.ComposableFunction3
import model.item.TypedItem
import session.EditorSession
import ui.sheet.ValueHolder

/**
 * The editor sheet's body (BottomSheetContent's sheet content, in the sheet's column): the open
 * sheet (the controller's sheet content) through the editor's sheet content slot [dragConfig]
 * (sheet, composer, changed); nothing while no sheet is open.
 */
class SheetBodyContent(
    val contentState: State<TypedItem?>,
    val visibleState: MutableState<Any?>,
    val sheetState: ValueHolder,
    val sheetCallbacks: ActionHandler,
    val viewModel: EditorController,
    val messageBus: EditorSession,
    val flags: Int,
    val dragConfig: ComposableFunction3,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(columnScope: Any?, composer: Composer, changed: Int) {
        val sheet = contentState.value
        composer.startReplaceableGroup(-1404172543)
        if (sheet != null) {
            dragConfig.invoke(sheet, composer, 0)
        }
        composer.endReplaceableGroup()
    }
}
