package editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import scope.EditorContext
import scope.EditorContext2

/**
 * AssetsUi's dock slot (kind 0): built from the editor, the screen's collected state, the editor
 * scope and the screen's flags. No dock is built for this screen anywhere (app.editor.ui.Dock is
 * constructed by nobody) and nothing says which items it holds: it composes nothing.
 */
class DockContent(
    val editorContext: EditorContext,
    val uiState: State<*>,
    val editorScope: EditorContext2,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> Unit
            else -> throw IllegalStateException("DockContent kind $kind is not written")
        }
    }
}
