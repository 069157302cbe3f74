package app.editor

import app.upload.asset.Action
import scope.EditorContext2 as EditorScope

/*
 * Names that the editor core's files call the controller, its members and events by.
 */

/** The controller that the editor core's jobs act on (EditorViewModel of app.editor.state is one). */
typealias EditorViewModel = EditorController

/** What the editor's screen is told to do (sheet changes, messages): its UI commands. */
typealias EditorEvent = UiState2

/** The editor UI's state, as the sheet host takes it. */
typealias EditorUiState = EditorUiViewState

/** An upload request from the asset library is the content pick event (mime type, source, block, background track). */
typealias UploadRequestEvent = OnLaunchGetContent

/** dispatch(event) and send(event) are the controller's onEvent. */
fun EditorController.dispatch(event: Action) = onEvent(event)

fun EditorController.send(event: Action) = sendEvent(event)

/** The scope that the editor's callbacks run in. */
val EditorController.editorState: EditorScope get() = editorScope

/** The editor's onError body (a suspend EditorScope.(Throwable) function) with [error]. */
@Suppress("UNCHECKED_CAST")
suspend fun EditorController.onFailure(scope: EditorScope, error: Throwable) =
    (onError as suspend (EditorScope, Throwable) -> Unit).invoke(scope, error)

/** The editor's onClose body (a suspend EditorScope.(Boolean) function): whether edits are pending. */
@Suppress("UNCHECKED_CAST")
suspend fun EditorController.onFlagUpdate(scope: EditorScope, hasPendingEdits: Boolean) =
    (onClose as suspend (EditorScope, Boolean) -> Unit).invoke(scope, hasPendingEdits)

fun EditorController.isFlagEnabled(): Boolean = isBusy()

/* The names that EventHandler calls the controller, its blocks, timeline and engine by. */

val EditorController.effects get() = screenEffects

suspend fun EditorController.reload() = loadScene()

fun EditorController.scrollBy(height: Float, useSheetStart: Boolean) = adjustBottomInset(height, useSheetStart)

/** A true preview toggle starts the preview (selection denied), a false one ends it. */
fun EditorController.startSelection() = enterPreviewMode()

fun EditorController.endSelection() = exitPreviewMode()

fun EditorController.currentBlock(): OnReplaceBlock? = currentBlock

var EditorController.pendingTypeSelection: asset.AssetType?
    get() = pendingSheetType
    set(value) { pendingSheetType = value }

fun EditorController.registerHandlers(registry: ui.widgets.ActionBuilder) = with(this) { registry.registerHandlers() }

val OnReplaceBlock.id: Int get() = designBlock

val TogglePreviewMode.status: Boolean get() = isChecked

fun app.timeline.PlaybackSeeker.pause() = commit()

fun app.engine.EngineContext.currentMode(): String = getEditMode()

fun app.engine.EngineContext.setMode(mode: String) = setEditMode(mode)

/** Closes the engine's undo step after a reorder. */
fun app.engine.EngineContext.refresh() = addUndoStep()

val app.engine.EngineContext.handle get() = engine

val engine.nativecalls.EngineBlockApi.handle get() = engine

fun engine.nativecalls.EngineBlockApi.blockIds() = getBlockIds()

/** Crop open and close: the callbacks that ignore the event. */
val EditorCallbacks.Companion.OPEN_RESULT get() = CONSUME_U

val EditorCallbacks.Companion.CLOSE_RESULT get() = CONSUME_V

/* The names that EditorController calls the engine and its canvas layout state by. */

val app.scene.assets.EngineInstance.block get() = blockApi

val app.scene.assets.EngineInstance.editor get() = editorApi

val app.scene.assets.EngineInstance.scene get() = sceneApi

/** Follows an engine call: posts the render that it asked for. */
fun app.scene.assets.EngineInstance.Companion.verifyState(engine: app.scene.assets.EngineInstance) =
    app.scene.assets.EngineInstance.postPendingRender(engine)

val app.editor.canvas.EditorState.insets: app.insets.EdgeInsets get() = canvasInsets

/** The canvas layout state with [insets], [sheetType] or [isLoaded] (isTouchActive) replaced. */
fun app.editor.canvas.EditorState.copy(
    insets: app.insets.EdgeInsets = canvasInsets,
    sheetType: asset.AssetType? = activeSheet,
    isLoaded: Boolean = isTouchActive,
) = app.editor.canvas.EditorState(insets, sheetType, isLoaded)

/* The names that LayerPositionSync and SceneUpdateCollector call the controller's canvas steps by. */

/** The zoom-changed flag brought in line with the engine's zoom. */
fun EditorController.release() = updateZoomChanged()

/** The open sheet refreshed for the current block (refreshBlockSheet). */
fun EditorController.updateSheet() = refreshBlockSheet()

fun EditorController.refreshSheetSelection() = refreshBlockSheet()

fun EditorController.followKeyboard() = EditorController.keepCursorVisible(this)

/** The zoom level of the last fit. */
var EditorController.lastKnownZoom: Float
    get() = defaultZoomLevel
    set(value) { defaultZoomLevel = value }

/** The canvas layout state (insets, open sheet type), typed. */
@Suppress("UNCHECKED_CAST")
val EditorController.canvasState: kotlinx.coroutines.flow.StateFlow<app.editor.canvas.EditorState>
    get() = layoutState as kotlinx.coroutines.flow.StateFlow<app.editor.canvas.EditorState>

/** The selected page's index. */
val EditorController.playhead get() = pageIndex

/** The timeline's controller (none before a video scene loads), as the edit panel hands it to its toolbar. */
val EditorController.timeline get() = timelineController

/* The names that EditorEventHandler calls the controller's insets, sheet and page steps by. */

var EditorController.editorInsets: app.insets.EdgeInsets
    get() = systemInsets
    set(value) { systemInsets = value }

fun EditorController.onEnterSelection() = onPreviewModeEntered()

fun EditorController.onExitSelection() = onPreviewModeExited()

/** The bottom inset that an expanding sheet keeps at least. */
val EditorController.sheetDefaultHeight: Float get() = sheetMinValue

/** The sheet's visible height in dp. */
var EditorController.sheetOffset: Float
    get() = sheetHeight
    set(value) { sheetHeight = value }

/** The sheet last closed while it showed. */
var EditorController.previousSheetContent: model.item.TypedItem?
    get() = lastClosedSheet
    set(value) { lastClosedSheet = value }

fun EditorController.setPageIndex(index: Int) = selectPage(index)

fun EditorController.refresh() = refreshPage()

/* The names that EditorFlowCollector and SheetStateSync call the engine and the sheet by. */

/** The engine's current edit mode ("Transform", "Text", "Crop", ...). */
fun app.engine.EngineContext.getEditState(): String = getEditMode()

/** True unless the sheet rests hidden. */
val ui.sheet.ValueHolder.isVisible: Boolean get() = isVisible()

/** The rest values that the sheet has an anchor for, with their offsets. */
val ui.sheet.SheetAnimation.anchors: Map<ui.sheet.SheetValue, Float> get() = anchors()

/** The sheet's rest values under its state's name (SheetState.Hidden, ...). */
val ui.sheet.ValueHolder.Companion.Hidden get() = ui.sheet.SheetValue.Hidden

val ui.sheet.ValueHolder.Companion.HalfExpanded get() = ui.sheet.SheetValue.HalfExpanded

val ui.sheet.ValueHolder.Companion.Expanded get() = ui.sheet.SheetValue.Expanded

/** The colour of outlines and dividers (EditorLambdas.RESTORE_STATE): material3's outlineVariant. */
val androidx.compose.material3.ColorScheme.strokeColor get() = outlineVariant

/* The names that UpdateFlowCoroutine calls the engine's edit states by. */

/** The engine's state changes, each mapped to its edit mode (EditorFlowCollector kind 0). */
typealias EditStateFlow = MappedFlow

/* The names that LaunchWithBlock calls the session and its ready signal by. */

/** The current session (session.EditorSession): the editor's scope. */
fun EditorController.current(): Any? = editorScope

/** The engine's ready signal: whether the session's engine runs (LaunchWithBlock waits for true). */
fun scope.EditorContext2.readySignal(): kotlinx.coroutines.flow.StateFlow<Boolean> =
    (context as app.editor.config.EditorImpl).engine.running

/* The names that ToggleDispatcher calls the controller by. */

/** The controller's context: the editor's context, with its engine. */
val EditorController.context: scope.EditorContext get() = editorContext
