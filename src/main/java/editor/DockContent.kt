package editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.editor.ui.CanvasMenuStyles
import app.editor.ui.Dock
import app.editor.ui.DockChildScope
import app.editor.ui.MenuContentLambda
import app.editor.ui.MenuPreset
import app.editor.ui.StyleProvider
import app.fill.FillDefaults
import app.ui.compose4.RowScopeImpl
import ly.img.android.pesdk.ui.panels.y_2
import provider.EditorProvider
import scope.EditorContext
import scope.EditorContext2

/**
 * AssetsUi's dock slot (kind 0): built from the editor, the screen's collected state, the editor
 * scope and the screen's flags. It composes the top-level menu preset's dock (MenuPreset.TOP_LEVEL:
 * the dock buttons that DockComposables builds), made as app.editor2.PanelContentBuilder makes the
 * other presets' docks, in the editor scope, which the dock's builders read (LocalPanelScope).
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
                    val scope = remember(editorScope) { DockChildScope(editorScope) }
                    val items = y_2.k(MenuPreset.TOP_LEVEL, currentComposer)
                    val bar = y_2.j(
                        scope, MenuContentLambda.ITEM_24, MenuContentLambda.ITEM_25, MenuContentLambda.ITEM_26,
                        Dock.contentFactory, items, StyleProvider.INSTANCE, CanvasMenuStyles.STYLE_A, FillDefaults.EMPTY,
                        currentComposer,
                    )
                    bar.render(bar.state, RowScopeImpl.INSTANCE, currentComposer)
                }
                EditorProvider(editorScope, dock, composer, 0)
            }
            else -> throw IllegalStateException("DockContent kind $kind is not written")
        }
    }
}
