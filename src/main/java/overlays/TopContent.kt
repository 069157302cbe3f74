package overlays

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.editor.EditorController
import app.editor.EditorUiViewState
import app.editor.state.AudioReader
import app.ui2.ButtonContent
import app.ui2.TopBarContent
import app.upload.asset.Action
import scope.EditorContext

/**
 * The editor's top slot (EditorFunctions.editor's first content): a top app bar whose navigation is
 * the close button (app.ui2.ButtonContent, kind 0: OnBack; hidden while the preview shows) and whose
 * actions are app.ui2.TopBarContent (kind 0): undo and redo while no preview shows, each enabled as
 * the view state says (the controller keeps isUndoEnabled/isRedoEnabled in step with the engine's
 * history), the preview toggle (checked while the preview shows) and export. Every button sends its
 * event to the controller. The kind says how the screen's collected state holds the view state: 1
 * (CoreUtils' editor) the view state itself, 4 (AssetsUi's EditorScreen) EditorViewModel's ui state
 * around it.
 */
class TopContent(
    val context: EditorContext,
    val viewModel: EditorController,
    val uiState: State<*>,
    val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val viewState = when (kind) {
            1 -> uiState.value as EditorUiViewState
            4 -> (uiState.value as AudioReader).viewState as EditorUiViewState
            else -> throw IllegalStateException("TopContent kind $kind is not written")
        }
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            val send = remember(viewModel) { { event: Any? -> viewModel.onEvent(event as Action) } }
            TopAppBar(
                title = {},
                navigationIcon = { ButtonContent(viewState.isInPreviewMode, send, 0, Icons.Filled.Close, 0).invoke(currentComposer, 0) },
                actions = {
                    TopBarContent(0, 0, send, viewState.isInPreviewMode, viewState.isUndoEnabled, viewState.isRedoEnabled)
                        .invoke(this, currentComposer, 0)
                },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
