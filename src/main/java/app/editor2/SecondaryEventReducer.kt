/*
 * Maps the current EditorUiState and an Action to a new state. It casts the context's editor to
 * EditorImpl and delegates to ExportScreen.reduce with that editor's activity. A non-EditorImpl
 * editor makes the cast throw.
 */
package app.editor2

import app.upload.asset.Action
import app.editor.config.EditorImpl
import app.editor.ui.editor
import context.EditorContext2
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda

/**
 * Secondary event reducer.
 */
object SecondaryEventReducer : Lambda<EditorUiState>(3),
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
