package lazy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.editor.EditorController
import app.editor.ui.InspectorBarContent

/**
 * The editor's lower slot built from the controller and the screen's collected state: kind 3 is
 * AssetsUi's bottom content, the inspector bar while a block is selected (app.editor.ui's
 * InspectorBarContent, in the controller's editor scope); kind 1 is CoreUtils' dock content, which
 * nothing says what it draws: it composes nothing.
 */
class BottomContent(
    val kind: Int,
    val viewModel: EditorController,
    val uiState: State<*>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            1 -> Unit
            3 -> {
                val bar: @Composable () -> Unit = { InspectorBarContent(viewModel.editorScope, viewModel) }
                @Suppress("UNCHECKED_CAST")
                (bar as Function2<Composer, Int, Unit>).invoke(composer, 0)
            }
            else -> throw IllegalStateException("BottomContent kind $kind is not written")
        }
    }
}
