/*
 * Action handler that casts the scope's editor to EditorImpl and dispatches Paused to its view
 * model.
 */
package app.editor.ui

import app.editor.BaseEditorViewModel
import app.editor.config.EditorImpl
import app.upload.asset.Paused

internal object ResetFillDispatcher : (ActionScope) -> Unit {
    override fun invoke(actor: ActionScope) {
        ((actor.editor() as EditorImpl).eventHandler as BaseEditorViewModel).dispatchEvent(Paused())
    }
}
