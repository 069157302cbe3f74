/*
 * Computes the next EditorUiState by casting the context's editor to EditorImpl and passing its
 * activity, the current state and the Action to ExportScreen.reduce. The cast fails if the editor
 * is another type.
 */
package app.editor2

import app.upload.asset.Action
import app.editor.config.EditorImpl
import app.editor.ui.editor
import context.EditorContext2
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda

/**
 * Panel state reducer.
 */
object PanelStateReducer : Lambda<EditorUiState>(3),
    ComposableFunction3<EditorContext2, EditorUiState, Action, EditorUiState> {
    override fun invoke(
        editorContext: EditorContext2,
        state: EditorUiState,
        event: Action,
    ): EditorUiState {
        val editor = editorContext.editor as EditorImpl
        return ExportScreen.reduce(editor.activity(), state, event)
    }
}
