package host

import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import app.editor.EditorController
import app.editor.BottomSheetContent
import androidx.compose.runtime.Composer
import callbacks.ActionHandler
import callbacks.ComposableFunction3
import callbacks.ComposeFunction4
import app.editor.EditorSetupJob
import app.editor.EditorUiViewState
import app.editor.OnLaunchCollector
import app.editor.SheetStateSync
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import model.item.TypedItem
import settings.EditorSettings
import app.render.ColorMode
import kotlinx.coroutines.CoroutineScope
import scope.EditorContext
import scope.EditorContext2
import ui.sheet.HiddenStateFilter
import ui.sheet.rememberSheetState

/**
 * The editor's sheet host (SheetHostScreen.SheetHost): it keeps the editor's message host, both
 * sheets' states and the sheet's flags, runs EditorSetupJob on the controller's UI events and the
 * sheet's launch effect (OnLaunchCollector) on the controller's sheet content, moves the sheet with its content
 * (SheetStateSync), and draws the sheet over the editor's root content (BottomSheetContent:
 * the open sheet's content in the sheet; EditorRootContent: top bar, messages, the content slot in
 * the scaffold's padding).
 * Exits with an error go to [onExit].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditorSheetHost(
    savedState: Parcelable,
    colorMode: ColorMode,
    uiState: EditorUiViewState,
    editorScope: EditorContext2,
    editor: EditorContext,
    tint: Function2<*, *, *>,
    topBar: Function2<*, *, *>,
    contentSlot: Function4<*, *, *, *, *>,
    sheetContent: Function3<*, *, *, *>,
    slot: Function4<*, *, *, *, *>,
    controller: EditorController,
    onExit: Function1<*, *>,
) {
    val activity = LocalContext.current as ComponentActivity
    val messages = remember { SnackbarHostState() }
    val sheet = rememberSheetState(tween<Float>(), HiddenStateFilter, true)
    val scrim = rememberSheetState(tween<Float>(), HiddenStateFilter, true)
    val shown = remember { mutableStateOf<Any?>(false) }
    val wasShown = remember { mutableStateOf<Any?>(false) }
    val padding = remember { mutableStateOf<PaddingValues?>(null) }
    // The sheet's launch effect (OnLaunchCollector) counts its height in dp at the screen's density,
    // less the sheet's handles (px; none are drawn yet), and tells whether a timeline shows.
    val density = LocalDensity.current.density
    val handles = remember { mutableStateOf<Any?>(0f) }
    val timeline = remember { mutableStateOf<Any?>(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(controller) {
        EditorSetupJob(controller, onExit as (Any?) -> Any?, scope, shown, wasShown, sheet, scrim, messages, activity).invoke(this)
    }
    // The controller's sheet content: the sheet follows it, and a sheet that settles hidden while
    // it shows content is closed in the controller (OnLaunchCollector's content state).
    val content = controller.sheetState.collectAsState() as State<TypedItem?>
    LaunchedEffect(sheet) {
        (OnLaunchCollector(sheet, content, controller, density, handles, timeline, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    // The sheet follows the controller's sheet content (SheetStateSync): hidden without content,
    // half or fully expanded for it, as its settings let it expand. It moves only to an anchor that
    // it has, and new content has none until the sheet has measured it: the move is asked for again
    // each time the sheet gains or loses an anchor.
    val partiallyExpanded = remember { mutableStateOf(true) }
    val expanded = remember { mutableStateOf(false) }
    val settings = remember { mutableStateOf<EditorSettings?>(EditorSettings(true)) }
    LaunchedEffect(content.value) {
        snapshotFlow { sheet.animation.anchors().keys }.collect {
            SheetStateSync(sheet, content, partiallyExpanded, expanded, settings).invoke(this)
        }
    }
    // The sheet (BottomSheetContent) over the editor's root content, the open sheet's content in it.
    rememberComposableLambda(
        -1149284745, true,
        BottomSheetContent(
            sheet, content, shown, onExit as ActionHandler, controller, editorScope, 0, sheetContent as ComposableFunction3,
            topBar as (Composer, Int) -> Unit, messages, padding, editor, uiState, colorMode, density, handles, timeline,
            slot as ComposeFunction4, contentSlot as ComposeFunction4,
        ),
    ).invoke(currentComposer, 0)
}
