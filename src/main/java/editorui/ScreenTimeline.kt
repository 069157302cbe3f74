package editorui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.util.AppHelpers
import app.editor.EditorController
import app.editor.EditorUiViewState
import app.upload.asset.Action

/**
 * The timeline under the editor's canvas (EditorFunctions.editor) while the controller has one (a
 * video scene): the first commit's timeline panel (AppHelpers.TimelinePanel) over the controller's
 * timeline state, expanded as the timeline's expansion says (its header toggles it); the panel's
 * events go to the controller.
 */
@Composable
fun ScreenTimeline(viewModel: EditorController) {
    val state = viewModel.editState.collectAsState().value as EditorUiViewState
    // The controller's timeline is made when a video scene loads (SceneCreateCoroutine).
    viewModel.isLoading.collectAsState().value
    val timeline = state.timelineState ?: viewModel.timelineController ?: return
    val expansion = timeline.expansion
    val expanded = expansion.expanded.value
    AppHelpers.TimelinePanel(
        Modifier.fillMaxWidth(), timeline, expanded, { if (expanded) expansion.collapse() else expansion.expand() },
        { event -> if (event is Action) viewModel.onEvent(event); Unit }, currentComposer, 0, 0,
    )
}
