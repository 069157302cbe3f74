/*
 * Handles a history action the same way: it reaches the editor's view model through the scope and
 * dispatches a new HistoryAction wrapped in a TypedAsset.
 */
package app.editor.ui

import app.editor.BaseEditorViewModel
import app.editor.action.HistoryAction
import app.editor.config.EditorImpl
import app.ui.compose.ActionHandler
import app.upload.asset.TypedAsset

object ApplyHistoryAction : ActionHandler {
    /**
     * Unlike ApplyEditAction, p1 must be an ActionScope rather than a ComponentScope, and any
     * mismatch in the cast chain throws ClassCastException.
     */
    override fun invoke(p1: Any): Any {
        (((p1 as ActionScope).editorContext as EditorImpl).viewModel() as BaseEditorViewModel)
            .dispatchEvent(TypedAsset(HistoryAction()))
        return Unit
    }
}
