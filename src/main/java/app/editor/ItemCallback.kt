package app.editor

import app.upload.asset.Action

/**
 * A picked entry's callback, chosen by [kind]; 9 is the edit panel's options menu (EditPanelContent):
 * the picked entry (a label and its event) sends its event to the controller (its onEvent).
 */
class ItemCallback(private val owner: EditorController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(entry: Any?) {
        owner.dispatch((entry as Pair<*, *>).second as Action)
    }
}
