/*
 * Action handler that casts the scope's context to EditorImpl and dispatches TypedAsset wrapping
 * Normal to its BaseEditorViewModel.
 */
package app.editor.ui

import app.editor.BaseEditorViewModel
import app.editor.config.EditorImpl
import app.option.Normal
import app.upload.asset.TypedAsset

internal object RefreshFillDispatcher : (ActionScope) -> Unit {
    override fun invoke(actor: ActionScope) {
        ((actor.context as EditorImpl).eventHandler as BaseEditorViewModel).dispatchEvent(TypedAsset(Normal()))
    }
}
