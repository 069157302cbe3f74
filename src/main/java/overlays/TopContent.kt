package overlays

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.editor.EditorController
import app.editor.EditorUiViewState
import app.editor.OnRedo
import app.editor.OnUndo
import app.editor.state.AudioReader
import ly.img.android.pesdk.ui.R
import scope.EditorContext

/**
 * The editor's top slot (EditorFunctions.editor's first content): the undo and redo icons side by
 * side, each enabled as the view state says (the controller keeps isUndoEnabled/isRedoEnabled in step
 * with the engine's history) and sending OnUndo/OnRedo to the controller. The kind says how the
 * screen's collected state holds the view state: 1 (CoreUtils' editor) the view state itself, 4
 * (AssetsUi's EditorScreen) EditorViewModel's ui state around it.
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
            Row(Modifier.fillMaxWidth()) {
                IconButton(onClick = { viewModel.onEvent(OnUndo.INSTANCE) }, enabled = viewState.isUndoEnabled) {
                    Icon(painterResource(R.drawable.imgly_icon_undo), contentDescription = null)
                }
                IconButton(onClick = { viewModel.onEvent(OnRedo.INSTANCE) }, enabled = viewState.isRedoEnabled) {
                    Icon(painterResource(R.drawable.imgly_icon_redo), contentDescription = null)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
