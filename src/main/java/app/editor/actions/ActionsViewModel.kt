package app.editor.actions

import app.editor.EditorController

/** The actions bar's model (app.ui5.EditorContent kind 1): the editor's controller, which takes the bar's actions. */
typealias ActionsViewModel = EditorController

/** The actions bar's callback: kind 1 hands a tapped action to the model's onEvent. */
class ActionsCallback(private val model: ActionsViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(action: Any) {
        model.onEvent(action as app.upload.asset.Action)
    }
}
