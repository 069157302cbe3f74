/*
 * Adapts ExportScreen.renderState to a function object taking a scope, a state, a composer and a
 * changed value.
 */
package app.editor2

import androidx.compose.runtime.Composer
import app.editor.config.EditorImpl
import app.editor.ui.editor
import scope.EditorContext2

object EditorStateRenderer : (EditorContext2, EditorState, Composer, Int) -> Unit {
    override fun invoke(editorScope: EditorContext2, editorState: EditorState, composer: Composer, changed: Int) {
        return render(editorScope, editorState, composer)
    }

    fun render(
        editorScope: EditorContext2,
        editorState: EditorState,
        composer: Composer
    ) {
        // editorScope.editor must be an EditorImpl or the cast throws; the changed value given to
        // invoke is dropped and 456 is passed instead.
        ExportScreen.renderState(
            editorState,
            (editorScope.editor as EditorImpl).config,
            composer,
            456
        )
    }
}
