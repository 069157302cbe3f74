/*
 * Handles an edit action by reaching the editor's view model through the scope it is given and
 * dispatching a new EditAction wrapped in a TypedAsset.
 */
package app.editor.ui

import app.editor.BaseEditorViewModel
import app.editor.action.EditAction
import app.editor.config.EditorImpl
import app.ui.compose.ActionHandler
import app.upload.asset.TypedAsset

object ApplyEditAction : ActionHandler {
    /**
     * Each cast throws ClassCastException if p1 is not a ComponentScope, or if the context or the
     * view model has another type.
     */
    override fun invoke(p1: Any): Any {
        (((p1 as ComponentScope).editorContext as EditorImpl).viewModel() as BaseEditorViewModel)
            .dispatchEvent(TypedAsset(EditAction()))
        return Unit
    }
}
