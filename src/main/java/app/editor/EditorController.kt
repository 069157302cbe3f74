package app.editor

import android.net.Uri
import app.actions.OpenSheetTransform
import app.actions.SetPositionYAction
import app.blockactions.BlockSheetTransform
import app.editor.canvas.EditorState as CanvasLayoutState
import app.editor.UiState2 as UiCommand
import app.scene.assets.EngineInstance
import engine.nativecalls.IsValidCall
import app.editor.bridge.setStringSetting
import app.editor.engine.getCanvasWidth
import app.editor.engine.getDesignScale
import app.editor.engine.getSelectedIndex
import app.editor.engine.isVideo
import app.editor.engine.setBooleanProperties
import app.editor.engine.deselectAll
import app.editor.engine.waitForEngine
import app.editor.engine.findAllSelected
import app.editor.engine.getFloat
import app.engine.page.PrimaryPageCommand
import app.engine.page.PrimaryPageQuery
import app.engine.page.SecondaryPageCommand
import app.engine.page.SecondaryPageQuery
import app.event.CloseSheetEvent
import app.upload.asset.Action as EditorEvent
import app.event.EditorEventSink
import app.upload.asset.CollectingFlow as SheetConfig
import ui.widgets.ActionBuilder
import app.insets.EdgeInsets
import assets.AssetLibraryViewModel as LibraryViewModel
import app.navigation.PageNavigator
import app.pages.PagesStates
import app.editor.EditorPagesState as PagesState
import scope.EditorContext
import scope.EditorContext2 as EditorScope
import app.editor.config.EditorImpl as EditorContextImpl
import model.item.TypedItem as Sheet
import app.sheet.text.TextEditSheet
import asset.AssetType as SheetType
import app.state.StateStore
import app.timeline.TimelineController
import ly.img.engine.GlobalScope
import ly.img.engine.RGBAColor
import kotlin.math.abs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ld.a
import ld.k
import ld.l

/**
 * Base editor controller holding the editor's state holders and the engine taken from the editor
 * context. Subclasses add handlers through registerHandlers and must implement the two
 * preview-mode hooks.
 */
abstract class EditorController(
    val editorScope: EditorScope,
    val onCreate: Function2<*, *, *>,
    val onExport: Function2<*, *, *>,
    val onClose: Xc.d_2<*, *, *, *>,
    val onError: Xc.d_2<*, *, *, *>,
    @JvmField val libraryViewModel: LibraryViewModel,
) : ViewModel(), EditorEventSink {
    /** The timeline's controller, under the name that StateUpdater reads it by (toolState). */
    var timelineController: TimelineController?
        get() = toolState
        set(value) { toolState = value }
    var canvasHeight: Float = 0f
    var hasCanvasInteraction: Boolean = false
    var sheetHeight: Float = 0f
    var lastClosedSheet: Sheet? = null
    var pageIndexCounter: Int = 0
    var pendingSheetType: SheetType? = null
    var sheetStartInset: Float = 0f
    var sheetMinValue: Float = 0f
    var activeJob: app.coroutine2.I0_2? = null
    var defaultZoomLevel: Float = 0f
    var previousScale: Float = 0f
    var focusJobHolder: id.l0_2? = null
    var lastPanOffset: Float = 0f
    var canvasLayout: Boolean = false

    val stateStore: StateStore = StateStore()
    val editorContext: EditorContext = editorScope.context
    @JvmField val engine: EngineInstance = (editorContext as EditorContextImpl).engine
    var isFirstLoad: Boolean = true
    var systemInsets: EdgeInsets = EdgeInsets.ZERO
    val isPreviewMode: ld.t0_2 = ld.u0_2.a(false)
    @get:JvmName("getBusyState")
    val isBusy: ld.t0_2 = ld.u0_2.a(false)
    val isLoading: ld.t0_2 = ld.u0_2.a(true)
    @JvmField val selectedBlock: ld.t0_2 = ld.u0_2.a(null)
    @JvmField val isCanvasBusy: ld.t0_2 = ld.u0_2.a(false)
    val pageIndex: ld.t0_2 = ld.u0_2.a(0)
    val isZoomChanged: ld.t0_2 = ld.u0_2.a(false)
    @JvmField val isZoomEnabled: ld.t0_2 = ld.u0_2.a(false)
    val isHistoryEnabled: ld.t0_2 = ld.u0_2.a(true)
    val zoomEnabled: ld.t0_2 = isZoomEnabled
    var isFirstPageLoad: Boolean = true
    @JvmField val editState: ld.t0_2 = ld.u0_2.a(
        EditorUiViewState(
            false, false, false, false, null, false, false, null, 0, false, false, null,
            SheetConfig(DefaultSheetContent.content, Unit, DefaultSheetFooter.content),
        )
    )
    open val uiState: kotlinx.coroutines.flow.Flow<Any?> = editState
    val layoutState: ld.t0_2 = ld.u0_2.a(CanvasLayoutState(EdgeInsets.ZERO, null, false))
    val layoutStateFlow: ld.t0_2 = layoutState
    val uiEvents: kd.e_2 = Channel(0)
    val uiEventsFlow: ld.d_2 = ld.d_2(uiEvents, false)
    val sideEffects: kd.e_2 = Channel(0)
    val sideEffectsFlow: ld.d_2 = ld.d_2(sideEffects, false)
    val sheetState: ld.t0_2 = ld.u0_2.a(null)
    @JvmField val sheetStateFlow: ld.b0_2 = ld.b0_2(sheetState)
    val sheetEvents: ld.f0_2 = ld.g0_2.b(0, 0, null, 7)
    val sheetEventsFlow: ld.f0_2 = sheetEvents
    /**
     * The controller's effects for its screen (ReplaceMediaEffect, AddMediaEffect), sent by tryEmit:
     * kept until the screen takes them (editorui.rememberContractLauncher).
     */
    val screenEffects: kotlinx.coroutines.flow.MutableSharedFlow<Any?> = kotlinx.coroutines.flow.MutableSharedFlow(extraBufferCapacity = 16)
    val pendingJobs: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    val eventHandlers: ActionBuilder = ActionBuilder(EventHandler(this, 23) as (ActionBuilder) -> Unit)
    val defaultHorizontalPadding: Float = 16f
    val defaultVerticalPadding: Float = 16f
    var selectScope: GlobalScope = GlobalScope.DEFER

    init {
        // The editor hands its events on to the controller made for it (PlayerActionFunction's picked media).
        (editorContext as EditorContextImpl).viewModel = this
    }

    /** Runs once the engine has started (SceneCreateCoroutine joins it before the page setup). */
    fun startRendering(): Job = viewModelScope.launch { engine.awaitEngineStart() }

    fun updateInsets(
        insets: EdgeInsets = visibleInsets,
        minTimelineHeight: Boolean = false,
        isExpanded: Boolean = false,
    ): app.coroutine2.I0_2 {
        // Cancels the previous inset job first, so a stale job cannot run alongside the new one
        // and override these insets.
        activeJob?.cancel(null)
        var value: Any?
        do {
            value = layoutState.value
        } while (!layoutState.k(value, (value as CanvasLayoutState).copy(insets = insets)))
        val job = app.util3.N_2.I(
            androidx.lifecycle.d0_2.R(this),
            null,
            0,
            LayerPositionSync(this, isExpanded, minTimelineHeight),
            3,
        )
        // Kept so the next call, or the caller through the return value, can cancel this job.
        activeJob = job
        return job
    }

    open fun refreshPage() {
        val page = engine.getSelectedIndex()
        val sceneApi = engine.scene
        val context = Pc.l_2.a
        // Each command runs only when its query returns true. postPendingRender follows every
        // engine call, so a render the call asked for is posted.
        val needsFirstCommand = app.util3.N_2.N(context, PrimaryPageQuery(sceneApi, null, sceneApi, page))
        EngineInstance.verifyState(sceneApi.engine)
        if (needsFirstCommand as Boolean) {
            app.util3.N_2.O(PrimaryPageCommand(sceneApi, null, sceneApi))
            EngineInstance.verifyState(sceneApi.engine)
        }
        val needsSecondCommand = app.util3.N_2.N(context, SecondaryPageQuery(sceneApi, null, sceneApi, page))
        EngineInstance.verifyState(sceneApi.engine)
        if (needsSecondCommand as Boolean) {
            app.util3.N_2.O(SecondaryPageCommand(sceneApi, null, sceneApi))
            EngineInstance.verifyState(sceneApi.engine)
        }
    }

    fun onEvent(event: EditorEvent) {
        // Flags interaction only while a text-edit sheet is open. IdleCanvasEvent never counts.
        if (event is CanvasEvent && sheetStateFlow.a.value is TextEditSheet && event != IdleCanvasEvent) {
            hasCanvasInteraction = true
        }
        val handler = eventHandlers.entries[event::class] as Xc.b_2<Any?, Any?>?
        handler?.invoke(event)
        // Internal events stop at the local handler. All others are also launched to
        // ForwardEventBlock.
        if (event !is InternalEvent) {
            app.util3.N_2.I(androidx.lifecycle.d0_2.R(this), null, 0, ForwardEventBlock(this, event, null), 3)
        }
    }

    /** onEvent under the name that the exporters send their progress by. */
    fun dispatchEvent(event: EditorEvent) = onEvent(event)

    fun dispatchUiCommand(command: UiCommand) {
        app.util3.N_2.I(androidx.lifecycle.d0_2.R(this), null, 0, UiCommandBlock(this, command, null), 3)
    }

    fun updateSheet(transform: Xc.b_2<Nothing, Any?>) {
        val layout = layoutState
        // Read before the sheet changes, so sheetStartInset records the inset from before a new
        // sheet opens.
        val bottomInset = (layout.value as CanvasLayoutState).insets.bottom
        val current = sheetStateFlow.a.value as Sheet?
        val next = (transform as Xc.b_2<Any?, Any?>).invoke(current) as Sheet?
        val sheetState = this.sheetState
        // The sheet is remembered only when an open sheet with positive height is closed. The
        // value is read before l(next) replaces it.
        if (next == null && current != null && sheetHeight > 0f) {
            lastClosedSheet = sheetState.value as Sheet?
        }
        sheetState.l(next)
        // Closing resets the start inset to 0. Opening from no sheet captures the bottom inset.
        // Switching between sheets keeps the earlier value.
        if (next == null) {
            sheetStartInset = 0f
        } else if (current == null) {
            sheetStartInset = bottomInset
        }
        var value: Any?
        do {
            value = layout.value
        } while (!layout.k(value, (value as CanvasLayoutState).copy(sheetType = next?.type)))
    }

    /** The screen shown: the home screen, or a page's (showScreen). */
    val screen: kotlinx.coroutines.flow.MutableStateFlow<EditorScreen> = kotlinx.coroutines.flow.MutableStateFlow(HomeScreen)

    /** The editor's search (EventHandler 2 stores each query here). */
    val mutableUiState: kotlinx.coroutines.flow.MutableStateFlow<EditorSearchState> =
        kotlinx.coroutines.flow.MutableStateFlow(EditorSearchState())

    /**
     * Shows [screen]; a page's screen selects its page. The home screen (OnBack, EventHandler 17)
     * leaves the editor: its close callback is told whether edits are pending (UpdateCollector).
     */
    fun showScreen(screen: EditorScreen) {
        this.screen.value = screen
        if (screen is PageScreen) {
            selectPage(screen.page)
        } else {
            viewModelScope.launch(block = UpdateCollector(this))
        }
    }

    /** The ui state's undo and redo buttons follow the engine's history. */
    fun updateUndoRedo() {
        val editorApi = engine.editorApi
        val canUndo = editorApi.canUndo()
        val canRedo = editorApi.canRedo()
        var value: Any?
        do {
            value = editState.value
        } while (!editState.k(value, EditorUiViewState.`copy$default`(
                value as EditorUiViewState, false, false, canUndo, canRedo, null, false, false, null, 0, false, false, null, null,
                0x1FFF and 0b1100.inv(),
            )))
    }

    /** Keeps the undo and redo buttons in step with the engine's history (EditorEventHandler 5). */
    suspend fun observeHistory() {
        engine.editorApi.historyUpdates().collect { updateUndoRedo() }
    }

    /** Hands each edit mode the engine sets to onEditModeChanged (EditorEventHandler 5). */
    suspend fun observeEditMode() {
        engine.editorApi.editModeUpdates().collect { onEditModeChanged(it) }
    }

    /** Told of each change of the scene (SceneUpdateCollector), before the pages are synced. */
    val sceneChangedEvents: kotlinx.coroutines.flow.MutableSharedFlow<Unit> = kotlinx.coroutines.flow.MutableSharedFlow()

    /**
     * Brings the page selection in line with the engine after each change of the scene: each
     * history change (an edit, an undo, a redo) goes to SceneUpdateCollector (EditorEventHandler 5),
     * the undo state updated first, so that a page state synced after an edit sees undo on
     * (EditorViewModel.selectPage's pending edit) whichever history collector runs first.
     */
    suspend fun observePages() {
        val sync = SceneUpdateCollector(this)
        engine.editorApi.historyUpdates().collect { updateUndoRedo(); sync.emit(it) }
    }

    /**
     * Hands the engine's block events to the timeline (EditorEventHandler 5): each changed block
     * that the timeline shows is refreshed there, a changed block of the page that it doesn't show
     * yet is added, then its playhead is kept on the selection.
     */
    suspend fun observeEvents() {
        engine.eventApi.blockEvents().collect { blocks ->
            val timeline = timelineController ?: return@collect
            for (id in blocks) {
                val model = timeline.dataSource.findBlockById(id)
                // A block that the page holds and the timeline doesn't (one just added) comes onto it.
                if (model == null && id !in engine.blockApi.getChildren(timeline.page)) continue
                timeline.loadBlock(id, model)
            }
            timeline.clampPlayhead()
        }
    }

    /**
     * The canvas' first zoom (EditorEventHandler 5): unless [zoomed], once the engine runs and
     * holds a scene, the page is fitted into the canvas insets (updateInsets). Returns whether
     * the canvas is zoomed.
     */
    suspend fun observeZoom(zoomed: Boolean): Boolean {
        if (zoomed) return true
        engine.waitForEngine()
        updateInsets().join()
        return true
    }

    /** EditorEventHandler 1: the ui state is replaced by [state]. */
    fun updateState(state: EditorUiViewState) {
        editState.value = state
    }

    open fun selectPage(index: Int) {
        val state = pageIndex
        // Same index returns early, so re-selecting a page neither navigates nor closes the sheet.
        if (index == (state.value as Number).toInt()) {
            return
        }
        var value: Any?
        do {
            value = state.value
        } while (!state.k(value, index))
        setCanvasPage(index)
        // The canvas page is switched before the sheet is closed.
        onEvent(CloseSheetEvent(false))
    }

    open fun setCurrentBlock(block: OnReplaceBlock?) {
        var value: Any?
        do {
            value = selectedBlock.value
        } while (!selectedBlock.k(value, block))
    }

    open fun setCanvasPage(pageIndex: Int) {
        PageNavigator.showPage(engine, pageIndex)
    }

    open fun refreshBlockSheet() {
        // Only refreshes an open sheet, and only for a block the engine still reports as valid.
        if (sheetState.value as Sheet? == null) {
            return
        }
        val block = currentBlock ?: return
        val blockApi = engine.block
        val blockId = block.id
        val isValid = runBlocking(EmptyCoroutineContext) { IsValidCall(blockApi, blockApi, blockId)() }
        EngineInstance.verifyState(blockApi.engine)
        if (!(isValid as Boolean)) {
            return
        }
        updateSheet(BlockSheetTransform(blockId, this, block))
    }

    fun loadPageState() {
        val state = editState
        var value: Any?
        var current: EditorUiViewState
        var pages: PagesState
        do {
            value = state.value
            current = value as EditorUiViewState
            val existing = current.pagesState
            // An existing pages state is refreshed. Otherwise one is built from every scene page,
            // each flagged true, with the current pageIndex. The whole step, including
            // pageIndexCounter++ and selectPage, repeats on each retry.
            if (existing != null) {
                pages = PagesStates.refresh(existing, engine, true, null)
            } else {
                val counter = pageIndexCounter++
                val index = (pageIndex.value as Number).toInt()
                val pageIds = engine.scene.getPages() as Iterable<*>
                val items = ArrayList<PageItem>(if (pageIds is Collection<*>) pageIds.size else 10)
                for (pageId in pageIds) {
                    items.add(PageItem((pageId as Number).toInt(), true))
                }
                pages = PagesStates.create(counter, engine, items, index)
            }
            // Syncs the page selection to the built state before it is stored.
            selectPage((pages.currentPage.value as Number).toInt())
        } while (!state.k(value, current.copy(pagesState = pages)))
    }

    fun updateZoomChanged() {
        // Changed only while zoom is enabled and the level differs from defaultZoomLevel by more
        // than 0.001. For example, 1.0005 against 1.0 counts as unchanged.
        val changed = (isZoomEnabled.value as Boolean) &&
            abs(engine.scene.getZoomLevel() - defaultZoomLevel) > 0.001f
        val state = isZoomChanged
        // Writes only on a real change, so collectors see no repeat values.
        if (changed != (state.value as Boolean)) {
            var value: Any?
            do {
                value = state.value
            } while (!state.k(value, changed))
        }
    }

    fun adjustBottomInset(height: Float, useSheetStart: Boolean) {
        // For example, verticalPadding 16 and height 200 give a bottom of 216.
        val bottom = verticalPadding + height
        // No update when the content already fits and the layout already uses the visible bottom
        // inset.
        if (bottom <= visibleInsets.bottom &&
            (layoutState.value as CanvasLayoutState).insets.bottom == visibleInsets.bottom
        ) {
            return
        }
        // sheetStartInset is used only when requested and the engine has a video timeline.
        val limit = if (useSheetStart && engine.isVideo()) sheetStartInset else visibleInsets.bottom
        updateInsets(visibleInsets.copy(bottom = bottom.coerceAtMost(limit)))
    }

    /**
     * Stops the engine. No engine call is valid after this.
     */
    final override fun onCleared() {
        engine.stopEngine()
    }

    fun exitPreviewMode(): app.coroutine2.I0_2 {
        var value: Any?
        do {
            value = isPreviewMode.value
        } while (!isPreviewMode.k(value, false))
        // Restores the stored selectScope rather than a fixed value.
        engine.editor.setGlobalScope("editor/select", selectScope)
        onPreviewModeExited()
        return updateInsets(minTimelineHeight = true)
    }

    fun enterPreviewMode() {
        var value: Any?
        do {
            value = isPreviewMode.value
        } while (!isPreviewMode.k(value, true))
        onEvent(CloseSheetEvent(false))
        // Selection is denied while previewing. The sheet is closed first.
        engine.editor.setGlobalScope("editor/select", GlobalScope.DENY)
        onPreviewModeEntered()
        // Bottom inset shrinks to the vertical padding alone.
        updateInsets(visibleInsets.copy(bottom = verticalPadding))
    }

    open fun ActionBuilder.registerHandlers() {
    }

    open val currentBlock: OnReplaceBlock?
        get() = selectedBlock.value as OnReplaceBlock?

    val visibleInsets: EdgeInsets
        get() = systemInsets.withPadding(horizontalPadding, verticalPadding)

    open val horizontalPadding: Float
        get() = defaultHorizontalPadding

    open val pageId: Int?
        get() = engine.blockApi.findAllSelected().firstOrNull() as Int?

    open val verticalPadding: Float
        get() = defaultVerticalPadding

    open fun handleBack(offset: Float, threshold: Float): Boolean {
        var handled = true
        // Priority order: close the sheet below the threshold, then deselect, then leave the pages
        // view. Returns false only when none applies.
        if (offset < threshold) {
            onEvent(CloseSheetEvent(true))
        } else if (selectedBlock.value != null) {
            engine.deselectAll()
        } else if ((editState.value as EditorUiViewState).pagesState != null) {
            cancelOrReset()
        } else {
            handled = false
        }
        return handled
    }

    /** The busy flag's value; EditorViewModel adds its own pending edit. */
    open fun isBusy(): Boolean = isBusy.value as Boolean

    open fun isEditingText(): Boolean = (editState.value as EditorUiViewState).isEditingText

    open fun setCanvasLoaded(loaded: Boolean) {
        var value: Any?
        do {
            value = layoutState.value
        } while (!layoutState.k(value, (value as CanvasLayoutState).copy(isLoaded = loaded)))
    }

    open fun onEditModeChanged(editMode: String) {
    }

    open fun configureEngine() {
        val baseUri: Uri = (editorContext as EditorContextImpl).baseUri
        val commandNames = arrayOf(
            "text/character",
            "stroke/change",
            "layer/opacity",
            "layer/blendMode",
            "layer/visibility",
            "layer/clipping",
            "layer/move",
            "layer/resize",
            "layer/rotate",
            "layer/flip",
            "text/edit",
            "fill/change",
            "lifecycle/destroy",
            "lifecycle/duplicate",
            "editor/select",
        )
        val editorApi = engine.editor
        // The role is set before the other settings.
        editorApi.setRole("Adopter")
        val editorEngine = editorApi.engine
        EngineInstance.verifyState(editorEngine)
        editorApi.setSettingBoolean("touch/singlePointPanning", true)
        var i = 0
        editorApi.setSettingBoolean("touch/dragStartCanSelect", false)
        editorApi.setSettingEnum("touch/rotateAction", "Rotate")
        editorApi.setSettingEnum("touch/pinchAction", "Zoom")
        editorApi.setSettingBoolean("doubleClickToCropEnabled", true)
        val basePath = baseUri.toString()
        runBlocking { editorApi.setStringSetting(editorApi, "basePath", basePath) }
        EngineInstance.verifyState(editorEngine)
        editorApi.setSettingEnum("doubleClickSelectionMode", "Direct")
        editorApi.setSettingEnum("camera/clamping/overshootMode", "Center")
        // The placeholder highlight uses the current highlightColor, read back from the engine.
        val highlightColor = runBlocking { editorApi.getSettingColor("highlightColor") }
        EngineInstance.verifyState(editorEngine)
        editorApi.setSettingColor("placeholderHighlightColor", highlightColor as RGBAColor)
        // 15 must equal commandNames.size. All listed scopes, including editor/select, start as
        // DEFER, which matches selectScope's initial value.
        while (i < 15) {
            editorApi.setGlobalScope(commandNames[i], GlobalScope.DEFER)
            i++
        }
    }

    open fun resetEngine() {
        engine.deselectAll()
    }

    fun cancelOrReset() {
        val state = editState
        // Toggles the pages view. If pages are shown, they are cleared and every pending job is
        // cancelled and removed. Otherwise the selection is cleared and pages are loaded.
        if ((state.value as EditorUiViewState).pagesState != null) {
            var value: Any?
            do {
                value = state.value
            } while (!state.k(value, (value as EditorUiViewState).copy(pagesState = null)))
            val iterator = pendingJobs.entries.iterator()
            while (iterator.hasNext()) {
                val job = iterator.next().value as id.l0_2?
                job?.cancel(null)
                iterator.remove()
            }
        } else {
            engine.deselectAll()
            loadPageState()
        }
    }

    open fun openTypeSheet(type: SheetType) {
        val baseValue = lazy(ControllerValue(this, 16))
        val derivedValue = lazy(DerivedValue(baseValue, 0))
        val controller = timelineController
        // Commits timeline playback before the new sheet opens.
        if (controller != null) {
            controller.playback?.commit()
        }
        updateSheet(OpenSheetTransform(type, this, derivedValue, baseValue, 6))
    }

    /** Runs the editor's onExport body in the editor's scope (OnExport, EventHandler 18). */
    suspend fun compile() {
        @Suppress("UNCHECKED_CAST")
        (onExport as suspend (EditorScope) -> Unit).invoke(editorScope)
    }

    /** Runs the editor's onCreate body and sets up the scene that it made (SceneCreateCoroutine). */
    suspend fun loadScene() = coroutineScope {
        SceneCreateCoroutine(this@EditorController).launch(this)
    }

    /** Collects the engine's selection events (CollectCoroutine); suspends while it collects. */
    suspend fun observeSelection() = coroutineScope {
        CollectCoroutine(this@EditorController).launch(this)
    }

    /** Loads the thumbnail of [page] at [pageNumber] pixels into the pages state (ThumbnailLoader). */
    suspend fun loadPage(page: PageItem, pageNumber: Int) = coroutineScope {
        ThumbnailLoader(page, this@EditorController, pageNumber)(this)
    }

    /**
     * Hands [throwable] to the editor's error callback (onError: a suspend EditorScope.(Throwable)
     * function, in its compiled Function3 form), with the editor scope as its receiver.
     */
    suspend fun showError(throwable: Throwable) {
        @Suppress("UNCHECKED_CAST")
        (onError as suspend (EditorScope, Throwable) -> Unit).invoke(editorScope, throwable)
    }

    /** The events that wait for the events job (sendEvent), in the order sent. */
    val pendingEvents: ArrayDeque<EditorEvent> = ArrayDeque()

    /** Whether the events job runs; AwaitDisposalJob clears it once the job ended. */
    val isProcessing: kotlinx.coroutines.flow.MutableStateFlow<Boolean> = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** The running events job (PendingActionJob), kept so that it can be cancelled. */
    var eventsJob: Job? = null

    /** What the events job hands each waiting event to: the controller's onEvent. */
    var eventHandler: (EditorEvent) -> Unit = { onEvent(it) }

    /**
     * Sends [event] through the events job: an event sent while another is processed waits, and
     * runs once those before it ran (AwaitDisposalJob, PendingActionJob).
     */
    fun sendEvent(event: EditorEvent) {
        pendingEvents.addLast(event)
        if (isProcessing.compareAndSet(false, true)) {
            viewModelScope.launch(block = AwaitDisposalJob(this))
        }
    }

    /** Hands the waiting events, first sent first, to [handler] until none waits. */
    fun runEvents(handler: (EditorEvent) -> Unit) {
        while (pendingEvents.isNotEmpty()) {
            handler(pendingEvents.removeFirst())
        }
    }

    /**
     * The scene's changes (ObserveStateJob), the engine's edit states (UpdateFlowCoroutine) and the
     * preview mode (updatePreviewMode) reach the screen's state, from the canvas' first layout once
     * the engine runs.
     */
    fun observeState() {
        viewModelScope.launch(block = ObserveStateJob(this))
        viewModelScope.launch { UpdateFlowCoroutine(this@EditorController, kotlin.jvm.internal.u_2()).launch(this) }
        viewModelScope.launch { isPreviewMode.collect { updatePreviewMode(it as Boolean) } }
    }

    /** The ui state's preview flags follow the preview mode, as StateUpdater's state step sets them. */
    fun updatePreviewMode(preview: Boolean) {
        var value: Any?
        do {
            value = editState.value
        } while (!editState.k(value, EditorUiViewState.`copy$default`(
                value as EditorUiViewState, preview, !preview, false, false, null, false, false, null, 0, false, false, null, null,
                0x1FFF and 0b11.inv(),
            )))
    }

    /** The editor's configuration (EventSender kind 15): its context, with the engine and the base URI. */
    val config: EditorContextImpl
        get() = editorContext as EditorContextImpl

    /** What the editor's callbacks take (EventSender's last kind): the editor's scope. */
    fun arguments(): EditorScope = editorScope

    /** StateUpdater's names: the timeline (toolState), the text cursor's last Y, the preview and history flags. */
    @JvmField var toolState: TimelineController? = null
    @JvmField var lastKnownRotation: Float = 0f
    @JvmField val isSelectionMode: ld.t0_2 = isPreviewMode
    @JvmField val isInteractive: ld.t0_2 = isHistoryEnabled

    /** The getters of the fields that Java reads, for the Java callers that call them. */
    fun getEngine(): EngineInstance = engine
    fun getEditState(): ld.t0_2 = editState

    abstract fun onPreviewModeExited()

    abstract fun onPreviewModeEntered()

    companion object {
        @JvmStatic
        fun readIntState(state: Lazy<*>): Int = (state.value as Number).toInt()

        /** keepCursorVisible under the name that StateUpdater calls it by. */
        @JvmStatic
        fun `adjustCameraForInsets$default`(controller: EditorController) = keepCursorVisible(controller)

        /** updateInsets with its defaults, as Java calls it: each bit of [mask] takes one argument's default. */
        @JvmStatic
        fun `updateInsets$default`(controller: EditorController, insets: EdgeInsets?, minTimelineHeight: Boolean, isExpanded: Boolean, mask: Int) =
            controller.updateInsets(
                if (mask and 1 != 0) controller.visibleInsets else insets!!,
                if (mask and 2 != 0) false else minTimelineHeight,
                if (mask and 4 != 0) false else isExpanded,
            )

        @JvmStatic
        fun requireSelectedBlockId(controller: EditorController): Int =
            checkNotNull(controller.currentBlock?.designBlock).toInt()

        // Moves the camera so that the text cursor stays between the top inset and the bottom inset.
        @JvmStatic
        fun keepCursorVisible(controller: EditorController) {
            val insets = (controller.layoutState.value as CanvasLayoutState).insets
            val canvasHeight = controller.canvasHeight
            val engine = controller.engine
            val blockApi = engine.block
            val selected = blockApi.findAllSelected().singleOrNull() as Int?
            if (selected != null) {
                val pixelRatio = blockApi.getFloat(engine.getCanvasWidth(), "camera/pixelRatio")
                val editorApi = engine.editor
                val cursorResult = editorApi.getTextCursorPositionInScreenSpaceY()
                EngineInstance.verifyState(editorApi.engine)
                // The engine's cursor Y is divided by the camera pixel ratio. A result of 0 is
                // treated as no cursor, and nothing moves.
                val cursorY = (cursorResult as Number).toFloat() / pixelRatio
                if (cursorY != 0f) {
                    val margin = 50f
                    // For example, canvasHeight 800 with insets.bottom 300 gives a visible bottom
                    // of 450. The cursor must lie between 50 + insets.top and 450.
                    val visibleBottom = canvasHeight - margin - insets.bottom
                    val bottomInDesign = engine.getDesignScale(visibleBottom)
                    val cursorInDesign = engine.getDesignScale(cursorY)
                    // Shifts the camera so the cursor lands on the visible-bottom line, including
                    // when it was above the top bound.
                    val targetY = blockApi.getFloatRatio(engine.getCanvasWidth()) + cursorInDesign - bottomInDesign
                    if (cursorY > visibleBottom || cursorY < margin + insets.top) {
                        // The camera's layer/move scope is enabled while it is repositioned.
                        engine.setBooleanProperties(
                            engine.getCanvasWidth(),
                            *arrayOf("layer/move"),
                            block = SetPositionYAction(engine, targetY, 2),
                        )
                    }
                }
            }
        }
    }
}
