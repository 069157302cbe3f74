package editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.editor2.PanelContentBuilder
import app.ui.compose4.RowScopeImpl
import provider.EditorProvider
import scope.EditorContext
import scope.EditorContext2

/**
 * AssetsUi's dock slot (kind 0): built from the editor, the screen's collected state, the editor
 * scope and the screen's flags. It composes the dock that the first commit's dock maker
 * app.editor2.PanelContentBuilder makes (its menu preset, MenuPreset.SECONDARY: the dock buttons that
 * DockComposables builds), in the editor scope, which the dock's builders read (LocalPanelScope).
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
            0 -> {
                val dock: @Composable () -> Unit = {
                    val bar = PanelContentBuilder(editorScope, currentComposer, 0)
                    bar.render(bar.state, RowScopeImpl.INSTANCE, currentComposer)
                }
                EditorProvider(editorScope, dock, composer, 0)
            }
            else -> throw IllegalStateException("DockContent kind $kind is not written")
        }
    }
}
