package editorui

import android.content.res.Configuration
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.activity.compose.BackHandler
import app.editor.EditorCallbacks
import app.editor.EditorUiViewState
import app.event.CloseSheetEvent
import host.EditorSheetHost
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.editor.EditorController
import app.editor.OnLoadScene
import app.editor.config.EditorImpl
import app.insets.EdgeInsets
import app.render.ColorMode
import scope.EditorContext
import scope.EditorContext2

/** The editor's composable functions (shared: EditorScreen's editor(...) is added here by its owner). */
object EditorFunctions {
    /** AssetPlaceholder's icon: the "Add" tile (its label, asset_placeholder_label, is "Add"). */
    @JvmStatic
    fun placeholderIcon(): ImageVector = Icons.Filled.Add

    /**
     * The editor (AssetsUi's EditorScreen, CoreUtils.editorContent): the top slot, the editor's body
     * (the overlay slot over the remaining height), the dock and the bottom slot, in one column that
     * fills the screen; slots 8 and 9 (overlay, bottom) default to none. The screen's external state
     * starts at [initialExternalState] (saved with the screen) and each event the controller hands
     * on (its side effects: ForwardEventBlock) goes through [onEvent] (editor scope, state, event),
     * whose result is the new state. [uiState] is the value the screen collected from its view
     * model (its type is the flavour's own): a new value recomposes the editor. The engine canvas
     * (as [renderTarget] says) lies under the overlay slot. The column is the root content of the
     * editor's sheet host (host/SheetHost.kt), which draws the sheet that the controller opens over
     * it (EditorSheetContent) and ends the editor through [close] on an exit error; a CloseSheetEvent
     * among the side effects, or back while a sheet is open, closes the sheet.
     */
    @JvmStatic
    fun editor(
        initialExternalState: Parcelable,
        renderTarget: ColorMode,
        @Suppress("UNUSED_PARAMETER") uiState: Any?,
        editorScope: EditorContext2,
        editorContext: EditorContext,
        onEvent: Function3<*, *, *, *>,
        topContent: Function2<*, *, *>?,
        dockContent: Function2<*, *, *>?,
        overlayContent: Function2<*, *, *>?,
        bottomContent: Function2<*, *, *>?,
        viewModel: EditorController,
        close: Function1<*, *>,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
        defaults: Int,
    ) {
        val overlay = if ((defaults and 0x100) != 0) null else overlayContent
        val bottom = if ((defaults and 0x200) != 0) null else bottomContent
        @Suppress("UNCHECKED_CAST")
        val reduce = onEvent as Function3<Any?, Any?, Any?, Any?>
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            val externalState = rememberSaveable { mutableStateOf<Any?>(initialExternalState) }
            // A contract among the side effects is launched (ScreenContracts.kt).
            val launchContract = rememberContractLauncher(viewModel, editorScope)
            LaunchedEffect(viewModel) {
                viewModel.sideEffectsFlow.collect { event ->
                    if (event is app.upload.asset.LaunchContract) launchContract(event)
                    // The open sheet closes (the host hides it once the controller holds none).
                    @Suppress("UNCHECKED_CAST")
                    if (event is CloseSheetEvent) viewModel.updateSheet(EditorCallbacks.NULL_RESULT as Function1<Nothing, Any?>)
                    externalState.value = reduce(editorScope, externalState.value, event)
                }
            }
            // Back closes the open sheet.
            val sheet = viewModel.sheetState.collectAsState()
            BackHandler(sheet.value != null) { viewModel.onEvent(CloseSheetEvent(true)) }
            // The editor's layout is the root content of its sheet host, which draws the open sheet over it.
            val column: @androidx.compose.runtime.Composable () -> Unit = {
                Column(Modifier.fillMaxSize()) {
                    slot(topContent, currentComposer)
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        EngineCanvas(editorScope, renderTarget, viewModel)
                        slot(overlay, currentComposer)
                    }
                    // A video scene's timeline, under the canvas (ScreenTimeline.kt).
                    ScreenTimeline(viewModel)
                    slot(dockContent, currentComposer)
                    slot(bottom, currentComposer)
                }
            }
            // The root content's slot in the host's scaffold, under the sheet (box scope, scaffold padding,
            // composer, changed), composes the column; the host's slot over the sheet stays empty.
            @Suppress("UNCHECKED_CAST")
            val layout = { _: Any?, _: Any?, composer: Any?, _: Any? -> (column as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0) }
            val none: (Any?, Any?) -> Unit = { _, _ -> }
            val noSlot: (Any?, Any?, Any?, Any?) -> Unit = { _, _, _, _ -> }
            EditorSheetHost(
                initialExternalState, renderTarget, viewModel.editState.value as EditorUiViewState, editorScope, editorContext,
                none, none, noSlot, remember(viewModel) { EditorSheetContent(viewModel) }, layout, viewModel, close,
            )
            // The editor configuration's overlay, over the screen's state (its dialogs).
            @Suppress("UNCHECKED_CAST")
            ((editorScope.editor() as? EditorImpl)?.configurationOverlay as Function4<Any?, Any?, Composer, Int, Any?>?)
                ?.invoke(editorScope, externalState.value, currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * The engine canvas in the editor's middle (app.state2.EditorPanelContent): the editor's engine
     * renders into it as [renderTarget] says, once the canvas has started it with its licence (the
     * engine's id, as SdkUtils.getOrCreateEngine keys it; no file keeps the configuration's user id,
     * so none is sent). A failed start goes to the controller's error callback (showError).
     */
    @androidx.compose.runtime.Composable
    private fun EngineCanvas(editorScope: EditorContext2, renderTarget: ColorMode, viewModel: EditorController) {
        val engine = (editorScope.editor() as EditorImpl).engine
        // Once the canvas is ready (onFocus) and whenever its surface changes (onChange), the
        // controller gets OnLoadScene: the canvas's measured height and the system bars' insets
        // (in dp, as the engine's screen space) and the screen's orientation.
        val density = LocalDensity.current
        val bars = WindowInsets.systemBars
        val portrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE
        val height = androidx.compose.runtime.remember { mutableStateOf(0f) }
        val layout = androidx.compose.runtime.rememberUpdatedState {
            val d = density.density
            OnLoadScene(height.value, EdgeInsets(bars.getLeft(density, LayoutDirection.Ltr) / d, bars.getTop(density) / d,
                bars.getRight(density, LayoutDirection.Ltr) / d, bars.getBottom(density) / d), portrait)
        }
        val canvas = androidx.compose.runtime.remember(engine, renderTarget, viewModel) {
            val none = {}
            val loadScene = { viewModel.onEvent(layout.value()) }
            app.state2.EditorPanelContent(
                engine.id, "", renderTarget, engine, true, true,
                { error -> viewModel.viewModelScope.launch { viewModel.showError(error) } },
                none, loadScene, loadScene, none, none, none,
            )
        }
        Box(Modifier.fillMaxSize().onSizeChanged { height.value = it.height / density.density }) { canvas.Content() }
    }

    /** Composes one of the editor's slots (a composable lambda taking the composer and its flags); none composes nothing. */
    private fun slot(content: Function2<*, *, *>?, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Any?>?)?.invoke(composer, 0)
    }
}
