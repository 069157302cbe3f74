/*
 * Turns editor events into calls on one EditorController. Each EventHandler keeps that controller
 * and an index fixed at construction, and invoke runs the branch for that index on the value
 * passed in. Most branches cast the value to one event type, pause timeline playback when a
 * timeline exists, then change the engine, the ui state or the screen and return Unit. One branch
 * fills an ActionRegistry: it gives each group of actions a shared state reader and action sender,
 * and chains more instances of this class to event types. The fallback branch answers a preview
 * request with the pending asset type and a first-block snapshot.
 */
package app.editor

import androidx.lifecycle.viewModelScope
import app.activity.EmptyAssetType
import app.blocks.BlockActions
import app.editor.action.AddMedia
import app.editor.action.BringForward
import app.editor.action.CancelMenu
import app.editor.action.ChoosePage
import app.editor.action.CloseMenu
import app.editor.action.ConvertBlock
import app.editor.action.CopyBlock
import app.editor.action.CropClosed
import app.editor.action.CropExited
import app.editor.action.CropOpened
import app.editor.action.DeleteBlock
import app.editor.action.DuplicateBlock
import app.editor.action.EditText
import app.editor.action.EnterGroup
import app.editor.action.ExitGroup
import app.editor.action.HideBlock
import app.editor.action.LockBlock
import app.editor.action.PasteBlock
import app.editor.action.ReplaceMedia
import app.editor.action.SearchQuery
import app.editor.action.SendBackward
import app.editor.action.ShowBlock
import app.editor.action.UnlockBlock
import app.editor.effect.AddMediaEffect
import app.editor.effect.ReplaceMediaEffect
import app.editor.handler.PageHandler
import app.editor.handler.InspectorHandler
import app.editor.handler.EffectSettingsHandler
import app.editor.engine.OnAdjustmentChangeFinished
import app.editor.registry.register
import app.editor.DesignBlockRequestRef as ActionForwarder
import app.editor.EngineRef as StateSelector
import app.editor.EditorCallbacks as CropTypeHolder
import app.editor.EditorEventHandler as EditorActionHandler
import app.editor.OnDeleteNonSelected as TextCleared
import app.editor.ChangeFont as FontChanged
import app.editor.OnDuplicateNonSelected as FontReset
import app.editor.ChangeFillColor as ColorChanged
import app.editor.OnBackwardNonSelected as ColorReset
import app.editor.OnForwardNonSelected as AlignmentReset
import app.editor.ChangeLetterSpacing as SpacingChanged
import app.editor.ChangeLineHeight as LineHeightChanged
import app.editor.EmptyAction as TextStyleReset
import app.editor.OnChangeOpacityAction as OpacityChanged
import app.editor.ChangeVolume as VolumeChanged
import app.editor.OnReplaceColorFilter as StickerSelected
import app.editor.OnReplaceFxEffect as StickerRemoved
import app.editor.OnReplaceBlurEffect as StickerCategoryChanged
import app.editor.OnAddPage as PageAdded
import app.editor.TogglePagesMode as PageSelectionRequested
import app.editor.OnError as ProjectLoaded
import app.editor.OnCropTranslate as ProjectSaved
import app.editor.OnBack as BackRequested
import app.editor.OnExport as CompileRequested
import app.editor.OnUndo as UndoRequested
import app.editor.OnRedo as RedoRequested
import app.editor.TogglePreviewMode as StatusEvent
import app.editor.UpdateState as ExportRequested
import app.editor.RefreshSheet as ExportCancelled
import app.editor.RefreshZoom as AspectRatioChanged
import app.editor.OnKeyboardClose as BackgroundColorChanged
import app.editor.OnLoadScene as DurationChanged
import app.editor.UpdateBottomInset as ZoomChanged
import app.editor.EnableHistory as AddPageRequested
import app.editor.OnBottomSheetHeightChange as DeletePageRequested
import app.editor.OnKeyboardHeightChange as GridToggled
import app.editor.OnPlay as SnapToggled
import app.editor.OnPage as SafeAreaToggled
import app.editor.OnNextPage as RulerToggled
import app.editor.PreviousPage as LoopToggled
import app.editor.OnReplaceBlock as AutoSaveToggled
import app.editor.OnRefresh as TitleChanged
import app.editor.PagesModePageSelectionChange as TemplateApplied
import app.editor.PagesModePageBind as WatermarkToggled
import app.editor.SystemCameraClick as FrameRateChanged
import app.editor.OnLaunchGetContent as ResolutionChanged
import app.editor.VideoCameraClick as QualityChanged
import app.editor.OnLaunchContractResult as BitrateChanged
import app.editor.engine.getLayerState
import app.editor.handler.AdjustmentHandler
import app.editor.handler.PageActionHandler
import app.editor.filter.BlockEditHandler as StateHandler
import app.editor.handler.ValueHandler
import app.editor.registry.ActionRegistry
import app.editor.registry.ActionSender
import app.editor.registry.StateReader
import model.item.TypedItemWithSpec as EditResult
import app.engine.Engine
import model.item.TypedItem as PreviewRequest
import app.render.Snapshots
import app.share.SceneSharing
import app.util.RegistryChains
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * One of the editor's callbacks, chosen by [index], all acting on [owner].
 */
class EventHandler(
    @JvmField val owner: EditorController,
    @JvmField val index: Int
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * Runs the branch chosen by index, so the type the value must have depends on that branch.
     * Each branch starts with an as cast, which throws ClassCastException for any other type
     * before any side effect. Most branches return Unit; the fallback returns an EditResult, and
     * the registry branch returns Unit only after every registration has run.
     */
    override fun invoke(value: Any?): Any {
        // Any index without its own branch, a negative one included, falls to the else branch,
        // which expects a PreviewRequest. For example, EventHandler(owner, 22) opens a PageScreen,
        // while EventHandler(owner, 30) builds a preview result.
        when (index) {
            // Leave crop mode and go back to the transform tool.
            0 -> {
                value as CropExited
                // The sheet is updated before the engine check, so this happens even when the
                // engine is not running or is not in crop mode.
                owner.updateSheet(CropTypeHolder.NULL_RESULT)
                val engine = owner.engine
                // The mode is only read and switched on a running engine. In any mode other than
                // "Crop" nothing further happens, so a second CropExited after leaving crop only
                // repeats the sheet update.
                if (engine.checkRunning()) {
                    val editorApi = engine.editorApi
                    if (editorApi.currentMode() == "Crop") {
                        editorApi.setMode("Transform")
                        owner.scrollBy(0f, false)
                    }
                }
                return Unit
            }

            1 -> {
                value as ReloadRequested
                // launch returns at once, so invoke does not wait for the reload. The reload
                // coroutine lives in viewModelScope and is cancelled if that scope is cleared
                // first.
                owner.viewModelScope.launch { owner.reload() }
                return Unit
            }

            // Store the search in the ui state.
            2 -> {
                val query = value as SearchQuery
                // update applies the copy atomically on the state flow and retries if another
                // writer changed it in the meantime. copy keeps every other ui field and replaces
                // only search, with the whole SearchQuery object.
                owner.mutableUiState.update { it.copy(search = query) }
                return Unit
            }

            3 -> {
                val request = value as ReplaceMedia
                // tryEmit does not suspend, and its Boolean result is not checked, so an effect
                // the flow cannot take at once is not retried. The same holds for the AddMedia
                // branch, whose effect carries only kind and target.
                owner.effects.tryEmit(ReplaceMediaEffect(request.kind, request.target, true))
                return Unit
            }

            4 -> {
                value as ConvertBlock
                throw NullPointerException()
            }

            5 -> {
                val request = value as AddMedia
                owner.effects.tryEmit(AddMediaEffect(request.kind, request.target))
                return Unit
            }

            6 -> {
                value as EditText
                // Playback is paused and the playhead clamped before entering "Text" mode. Both
                // timeline calls are skipped when timelineController or its playback is null.
                // Unlike the crop branch, this branch makes no running-engine check.
                owner.timelineController?.playback?.pause()
                owner.timelineController?.clampPlayhead()
                owner.engine.editorApi.setMode("Text")
                return Unit
            }

            7 -> {
                value as DuplicateBlock
                owner.timelineController?.playback?.pause()
                owner.timelineController?.clampPlayhead()
                // With no current block nothing is duplicated, but playback is still paused and
                // the playhead clamped.
                owner.currentBlock()?.also { block -> BlockActions.duplicate(block.id, owner.engine) }
                return Unit
            }

            8 -> {
                value as ChoosePage
                owner.timelineController?.playback?.pause()
                // Sends the page-mode toggle value declared at the end of this file.
                owner.dispatchEvent(PageSelectionRequested)
                return Unit
            }

            9 -> {
                value as CloseMenu
                owner.timelineController?.playback?.pause()
                // This branch and the CancelMenu branch do the same two steps. ResetAction is the
                // type that the registry branch binds to PageActionHandler kind 0.
                owner.onEvent(ResetAction.INSTANCE)
                return Unit
            }

            10 -> {
                value as CancelMenu
                owner.timelineController?.playback?.pause()
                owner.onEvent(ResetAction.INSTANCE)
                return Unit
            }

            11 -> {
                value as EnterGroup
                owner.timelineController?.playback?.pause()
                owner.currentBlock()?.also { block ->
                    val blockApi = owner.engine.blockApi
                    // runBlocking holds the calling thread until enterGroup finishes, so the
                    // redraw requested next sees the new group state. Without a current block
                    // nothing happens, though playback is still paused.
                    runBlocking { blockApi.enterGroup(block.id) }
                    Engine.requestRedraw(blockApi.handle)
                }
                return Unit
            }

            12 -> {
                value as ShareRequested
                SceneSharing.share(owner.engine)
                return Unit
            }

            13 -> {
                value as ExitGroup
                owner.timelineController?.playback?.pause()
                // Unlike entering a group, leaving one also clamps the playhead.
                owner.timelineController?.clampPlayhead()
                owner.currentBlock()?.also { block ->
                    val blockApi = owner.engine.blockApi
                    runBlocking { blockApi.exitGroup(block.id) }
                    Engine.requestRedraw(blockApi.handle)
                }
                return Unit
            }

            14 -> {
                value as DeleteBlock
                owner.timelineController?.playback?.pause()
                owner.currentBlock()?.also { block -> BlockActions.delete(block.id, owner.engine) }
                return Unit
            }

            15 -> {
                value as BringForward
                owner.timelineController?.playback?.pause()
                owner.currentBlock()?.also { block ->
                    val engine = owner.engine
                    val blockApi = engine.blockApi
                    runBlocking { blockApi.bringForward(block.id) }
                    Engine.requestRedraw(blockApi.handle)
                    // Besides the redraw, the editor is refreshed after the block moves one step
                    // up. The send-backward branch does the same after moving it down.
                    engine.editorApi.refresh()
                }
                return Unit
            }

            16 -> {
                value as SendBackward
                owner.timelineController?.playback?.pause()
                owner.currentBlock()?.also { block ->
                    val engine = owner.engine
                    val blockApi = engine.blockApi
                    runBlocking { blockApi.sendBackward(block.id) }
                    Engine.requestRedraw(blockApi.handle)
                    engine.editorApi.refresh()
                }
                return Unit
            }

            17 -> {
                value as BackRequested
                owner.showScreen(HomeScreen)
                return Unit
            }

            // Start compiling only when no other load is running.
            18 -> {
                value as CompileRequested
                // compareAndSet succeeds only while isLoading is false, and it sets isLoading to
                // true in the same step, so only one compile starts. For example, with two quick
                // requests the first flips false to true and launches compile; the second sees
                // true and is dropped until isLoading is false again. Playback is paused only when
                // a compile actually starts.
                if (owner.isLoading.compareAndSet(false, true)) {
                    owner.timelineController?.playback?.pause()
                    owner.viewModelScope.launch { owner.compile() }
                }
                return Unit
            }

            19 -> {
                value as UndoRequested
                val editorApi = owner.engine.editorApi
                // undo runs to completion on this thread before the redraw is requested with the
                // editor's own handle. The redo branch follows the same order.
                runBlocking { editorApi.undo() }
                Engine.requestRedraw(editorApi.handle)
                return Unit
            }

            20 -> {
                value as RedoRequested
                val editorApi = owner.engine.editorApi
                runBlocking { editorApi.redo() }
                Engine.requestRedraw(editorApi.handle)
                return Unit
            }

            21 -> {
                val event = value as StatusEvent
                // true starts selection and false ends it; status is the only field read.
                if (event.status) {
                    owner.startSelection()
                } else {
                    owner.endSelection()
                }
                return Unit
            }

            22 -> {
                // Any Number is accepted, and toInt truncates, so 3L gives page 3 and 2.9 gives
                // page 2. The page opener built in the registry branch is an instance of this
                // case.
                val page = (value as Number).toInt()
                owner.showScreen(PageScreen(page))
                return Unit
            }

            // Register every editor action type with its handler.
            23 -> {
                // Builds each action group from a StateSelector and an ActionForwarder on owner
                // and wraps them as a StateReader and an ActionSender. Every action type of the
                // group is then registered with a handler that shares those two objects.
                val registry = value as ActionRegistry

                // In this group the selector and forwarder both use index 4. In later groups the
                // two indices differ (clip uses 8 and 0, filter 0 and 1), so each must be kept as
                // written when groups change.
                val canvasSelector = StateSelector(owner, 4)
                val canvasForwarder = ActionForwarder(owner, 4)
                val canvasState = StateReader(canvasSelector)
                val canvasActions = ActionSender(canvasForwarder)
                // The last argument picks the handler's case, so panning maps to case 10 and
                // rotating to case 12 of ValueHandler. It is not an index into this class.
                registry.register(CanvasTapped::class, ValueHandler(canvasState, canvasActions, 9))
                registry.register(CanvasPanned::class, ValueHandler(canvasState, canvasActions, 10))
                registry.register(CanvasZoomed::class, ValueHandler(canvasState, canvasActions, 11))
                registry.register(CanvasRotated::class, ValueHandler(canvasState, canvasActions, 12))

                val textSelector = StateSelector(owner, 5)
                val textForwarder = ActionForwarder(owner, 5)
                val textState = StateReader(textSelector)
                val textActions = ActionSender(textForwarder)
                registry.register(TextChanged::class, ValueHandler(textState, textActions, 4))
                // StateHandler gets only the state reader, not the action sender. Its case numbers
                // overlap those of the ValueHandler entries beside it (TextChanged 4, TextCleared
                // 4) because the two are separate handler types.
                registry.register(TextCleared::class, StateHandler(textState, 4))
                registry.register(FontChanged::class, ValueHandler(textState, textActions, 5))
                registry.register(FontReset::class, StateHandler(textState, 5))
                registry.register(ColorChanged::class, ValueHandler(textActions, textState, 6))
                registry.register(ColorReset::class, StateHandler(textState, 6))
                registry.register(AlignmentChanged::class, ValueHandler(textActions, textState, 7))
                registry.register(AlignmentReset::class, StateHandler(textState, 7))
                registry.register(SpacingChanged::class, ValueHandler(textState, textActions, 8))
                registry.register(LineHeightChanged::class, ValueHandler(textState, textActions, 1))
                registry.register(TextStyleReset::class, StateHandler(textState, 3))
                registry.register(TextBackgroundChanged::class, ValueHandler(textState, textActions, 2))
                registry.register(OutlineChanged::class, ValueHandler(textState, textActions, 3))

                val adjustSelector = StateSelector(owner, 6)
                val adjustForwarder = ActionForwarder(owner, 6)
                val adjustState = StateReader(adjustSelector)
                val adjustActions = ActionSender(adjustForwarder)
                registry.register(OpacityChanged::class, AdjustmentHandler(adjustState, adjustActions, 8))
                registry.register(OpacityChanged::class, AdjustmentHandler(adjustState, adjustActions, 9))
                registry.register(BrightnessChanged::class, AdjustmentHandler(adjustState, adjustActions, 10))
                registry.register(ContrastChanged::class, AdjustmentHandler(adjustState, adjustActions, 11))
                registry.register(SaturationChanged::class, AdjustmentHandler(adjustState, adjustActions, 12))
                registry.register(ExposureChanged::class, AdjustmentHandler(adjustState, adjustActions, 13))
                registry.register(HighlightsChanged::class, AdjustmentHandler(adjustState, adjustActions, 14))
                registry.register(ShadowsChanged::class, AdjustmentHandler(adjustState, adjustActions, 15))
                registry.register(TemperatureChanged::class, AdjustmentHandler(adjustState, adjustActions, 16))
                registry.register(TintChanged::class, AdjustmentHandler(adjustState, adjustActions, 2))
                registry.register(SharpnessChanged::class, AdjustmentHandler(adjustState, adjustActions, 3))
                registry.register(VignetteChanged::class, AdjustmentHandler(adjustState, adjustActions, 4))
                registry.register(GrainChanged::class, AdjustmentHandler(adjustState, adjustActions, 5))
                registry.register(BlurChanged::class, AdjustmentHandler(adjustState, adjustActions, 6))
                registry.register(FadeChanged::class, AdjustmentHandler(adjustState, adjustActions, 7))

                val audioSelector = StateSelector(owner, 7)
                val audioForwarder = ActionForwarder(owner, 7)
                val audioState = StateReader(audioSelector)
                val audioActions = ActionSender(audioForwarder)
                registry.register(VolumeChanged::class, ValueHandler(audioState, audioActions, 26))
                registry.register(FadeInChanged::class, ValueHandler(audioState, audioActions, 27))
                registry.register(FadeOutChanged::class, ValueHandler(audioState, audioActions, 28))
                registry.register(MuteToggled::class, ValueHandler(audioState, audioActions, 29))
                // Audio mixes ValueHandler cases 26 to 29 with AdjustmentHandler cases 0 and 1,
                // all on the same audio reader and sender.
                registry.register(AudioDetached::class, AdjustmentHandler(audioState, audioActions, 0))
                registry.register(VoiceEffectChanged::class, AdjustmentHandler(audioState, audioActions, 1))

                val clipSelector = StateSelector(owner, 8)
                val clipForwarder = ActionForwarder(owner, 0)
                val clipState = StateReader(clipSelector)
                val clipActions = ActionSender(clipForwarder)
                registry.register(ClipSplit::class, ValueHandler(clipState, clipActions, 13))
                registry.register(ClipTrimmed::class, ValueHandler(clipState, clipActions, 14))
                registry.register(ClipSpeedChanged::class, ValueHandler(clipState, clipActions, 15))
                registry.register(ClipReversed::class, ValueHandler(clipState, clipActions, 16))
                registry.register(ClipFrozen::class, ValueHandler(clipState, clipActions, 17))
                registry.register(ClipReplaced::class, ValueHandler(clipState, clipActions, 18))
                registry.register(ClipRotated::class, ValueHandler(clipState, clipActions, 19))
                registry.register(ClipFlipped::class, ValueHandler(clipState, clipActions, 20))

                val filterSelector = StateSelector(owner, 0)
                val filterForwarder = ActionForwarder(owner, 1)
                val filterState = StateReader(filterSelector)
                val filterActions = ActionSender(filterForwarder)
                // Filter actions are ValueHandler cases 21 to 25 on the filter reader and sender.
                registry.register(FilterSelected::class, ValueHandler(filterState, filterActions, 21))
                registry.register(FilterIntensityChanged::class, ValueHandler(filterState, filterActions, 22))
                registry.register(FilterApplied::class, ValueHandler(filterState, filterActions, 23))
                registry.register(FilterRemoved::class, ValueHandler(filterState, filterActions, 24))
                registry.register(FilterPreviewed::class, ValueHandler(filterState, filterActions, 25))

                val stickerSelector = StateSelector(owner, 1)
                val stickerForwarder = ActionForwarder(owner, 2)
                val stickerState = StateReader(stickerSelector)
                val stickerActions = ActionSender(stickerForwarder)
                registry.register(StickerSelected::class, StateHandler(stickerState, 0))
                registry.register(StickerRemoved::class, StateHandler(stickerState, 1))
                registry.register(StickerCategoryChanged::class, StateHandler(stickerState, 2))
                // Stickers mix three StateHandler cases, which get no sender, with one
                // ValueHandler case that does.
                registry.register(StickerAdded::class, ValueHandler(stickerState, stickerActions, 0))

                val transitionSelector = StateSelector(owner, 2)
                val transitionForwarder = ActionForwarder(owner, 3)
                val transitionState = StateReader(transitionSelector)
                val transitionActions = ActionSender(transitionForwarder)
                // Transition selection and duration share the transition reader and sender as
                // AdjustmentHandler cases 17 and 18.
                registry.register(TransitionSelected::class, AdjustmentHandler(transitionState, transitionActions, 17))
                registry.register(
                    TransitionDurationChanged::class,
                    AdjustmentHandler(transitionState, transitionActions, 18)
                )

                val pageSelector = StateSelector(owner, 3)
                // Page handlers read two states. pageCallback, an EditorCallback with index 15, is
                // wrapped as a StateReader just like the selector.
                val pageCallback = EditorCallback(owner, 15)
                // The opener is this class with index 22, so PageHandler can open a PageScreen for
                // a page number through invoke.
                val pageOpener = EventHandler(owner, 22)
                val pageState = StateReader(pageSelector)
                val pageCallbackState = StateReader(pageCallback)
                registry.register(ResetAction::class, PageActionHandler(pageCallbackState, pageState, 0))
                registry.register(PageAdded::class, PageActionHandler(pageCallbackState, pageState, 1))
                registry.register(PageRemoved::class, PageActionHandler(pageCallbackState, pageState, 2))
                registry.register(PageMoved::class, PageActionHandler(pageCallbackState, pageState, 3))
                registry.register(PageDuplicated::class, PageActionHandler(pageCallbackState, pageState, 4))
                registry.register(PageResized::class, PageActionHandler(pageCallbackState, pageState, 5))
                registry.register(
                    PageSelectionRequested::class,
                    PageHandler(pageOpener, pageCallbackState, pageState, 2)
                )
                registry.register(PageRenamed::class, PageActionHandler(pageCallbackState, pageState, 6))

                // Each chain step registers one type and hands back the handler for the next one.
                val saveHandler = RegistryChains.bindAction(
                    ProjectLoaded::class.java, registry, EditorActionHandler(owner, 11), owner, 22
                )
                // This chain starts from EditorActionHandler index 11 for ProjectLoaded. The
                // handler that bindAction hands back, built with index 22, is registered directly
                // for ProjectSaved, which ends the chain.
                registry.register(ProjectSaved::class, saveHandler)

                // Per the chain rule, each step binds its input handler to the named type and
                // returns a handler with the index the next type needs: index 1 casts
                // ReloadRequested, 12 ShareRequested and 17 BackRequested, up to 21 for
                // StatusEvent. Adding a type means inserting a step with the index of the branch
                // that casts it; otherwise that branch's cast throws.
                var eventHandler = EventHandler(owner, 1)
                eventHandler = RegistryChains.bindEvent(ReloadRequested::class.java, registry, eventHandler, owner, 12)
                eventHandler = RegistryChains.bindEvent(ShareRequested::class.java, registry, eventHandler, owner, 17)
                eventHandler = RegistryChains.bindEvent(BackRequested::class.java, registry, eventHandler, owner, 18)
                eventHandler = RegistryChains.bindEvent(CompileRequested::class.java, registry, eventHandler, owner, 19)
                eventHandler = RegistryChains.bindEvent(UndoRequested::class.java, registry, eventHandler, owner, 20)
                eventHandler = RegistryChains.bindEvent(RedoRequested::class.java, registry, eventHandler, owner, 21)
                // The last handler returned, index 21, is registered without another bind because
                // no type follows it.
                registry.register(StatusEvent::class, eventHandler)

                // Builds the same kind of chain with EditorActionHandler, running from index 1 to
                // 29. Indices 11 and 22 do not appear here; both are used by the save chain above.
                // ShowBlock takes the final handler.
                var actionHandler = EditorActionHandler(owner, 1)
                actionHandler = RegistryChains.bindAction(ExportRequested::class.java, registry, actionHandler, owner, 2)
                actionHandler = RegistryChains.bindAction(ExportCancelled::class.java, registry, actionHandler, owner, 3)
                actionHandler = RegistryChains.bindAction(AspectRatioChanged::class.java, registry, actionHandler, owner, 4)
                actionHandler = RegistryChains.bindAction(BackgroundColorChanged::class.java, registry, actionHandler, owner, 5)
                actionHandler = RegistryChains.bindAction(DurationChanged::class.java, registry, actionHandler, owner, 6)
                actionHandler = RegistryChains.bindAction(ZoomChanged::class.java, registry, actionHandler, owner, 7)
                actionHandler = RegistryChains.bindAction(AddPageRequested::class.java, registry, actionHandler, owner, 8)
                actionHandler = RegistryChains.bindAction(DeletePageRequested::class.java, registry, actionHandler, owner, 9)
                actionHandler = RegistryChains.bindAction(GridToggled::class.java, registry, actionHandler, owner, 10)
                actionHandler = RegistryChains.bindAction(SnapToggled::class.java, registry, actionHandler, owner, 12)
                actionHandler = RegistryChains.bindAction(SafeAreaToggled::class.java, registry, actionHandler, owner, 13)
                actionHandler = RegistryChains.bindAction(RulerToggled::class.java, registry, actionHandler, owner, 14)
                actionHandler = RegistryChains.bindAction(LoopToggled::class.java, registry, actionHandler, owner, 15)
                actionHandler = RegistryChains.bindAction(AutoSaveToggled::class.java, registry, actionHandler, owner, 16)
                actionHandler = RegistryChains.bindAction(TitleChanged::class.java, registry, actionHandler, owner, 17)
                actionHandler = RegistryChains.bindAction(TemplateApplied::class.java, registry, actionHandler, owner, 18)
                actionHandler = RegistryChains.bindAction(WatermarkToggled::class.java, registry, actionHandler, owner, 19)
                actionHandler = RegistryChains.bindAction(FrameRateChanged::class.java, registry, actionHandler, owner, 20)
                actionHandler = RegistryChains.bindAction(ResolutionChanged::class.java, registry, actionHandler, owner, 21)
                actionHandler = RegistryChains.bindAction(QualityChanged::class.java, registry, actionHandler, owner, 23)
                actionHandler = RegistryChains.bindAction(BitrateChanged::class.java, registry, actionHandler, owner, 24)
                actionHandler = RegistryChains.bindAction(CopyBlock::class.java, registry, actionHandler, owner, 25)
                actionHandler = RegistryChains.bindAction(PasteBlock::class.java, registry, actionHandler, owner, 26)
                actionHandler = RegistryChains.bindAction(LockBlock::class.java, registry, actionHandler, owner, 27)
                actionHandler = RegistryChains.bindAction(UnlockBlock::class.java, registry, actionHandler, owner, 28)
                actionHandler = RegistryChains.bindAction(HideBlock::class.java, registry, actionHandler, owner, 29)
                registry.register(ShowBlock::class, actionHandler)

                // Crop open and close are bound to fixed results from CropTypeHolder instead of to
                // handlers built for owner. The CropExited branch uses its NULL_RESULT.
                registry.register(CropOpened::class, CropTypeHolder.OPEN_RESULT)
                registry.register(CropClosed::class, CropTypeHolder.CLOSE_RESULT)

                // This menu chain runs over this class: index 0 is bound to CropExited, and each
                // later index to the type its branch casts. Index 12 does not appear here because
                // it serves ShareRequested in the event chain.
                var menuHandler = EventHandler(owner, 0)
                menuHandler = RegistryChains.bindEvent(CropExited::class.java, registry, menuHandler, owner, 2)
                menuHandler = RegistryChains.bindEvent(SearchQuery::class.java, registry, menuHandler, owner, 3)
                menuHandler = RegistryChains.bindEvent(ReplaceMedia::class.java, registry, menuHandler, owner, 4)
                menuHandler = RegistryChains.bindEvent(ConvertBlock::class.java, registry, menuHandler, owner, 5)
                menuHandler = RegistryChains.bindEvent(AddMedia::class.java, registry, menuHandler, owner, 6)
                menuHandler = RegistryChains.bindEvent(EditText::class.java, registry, menuHandler, owner, 7)
                menuHandler = RegistryChains.bindEvent(DuplicateBlock::class.java, registry, menuHandler, owner, 8)
                menuHandler = RegistryChains.bindEvent(ChoosePage::class.java, registry, menuHandler, owner, 9)
                menuHandler = RegistryChains.bindEvent(CloseMenu::class.java, registry, menuHandler, owner, 10)
                menuHandler = RegistryChains.bindEvent(CancelMenu::class.java, registry, menuHandler, owner, 11)
                menuHandler = RegistryChains.bindEvent(EnterGroup::class.java, registry, menuHandler, owner, 13)
                menuHandler = RegistryChains.bindEvent(ExitGroup::class.java, registry, menuHandler, owner, 14)
                menuHandler = RegistryChains.bindEvent(DeleteBlock::class.java, registry, menuHandler, owner, 15)
                menuHandler = RegistryChains.bindEvent(BringForward::class.java, registry, menuHandler, owner, 16)
                // The handler with index 16 ends the chain on SendBackward.
                registry.register(SendBackward::class, menuHandler)

                // The inspector's change events (stroke, shape, text, crop, blend, fill) on the selected block.
                val inspectorState = StateReader(StateSelector(owner, 9))
                val inspectorActions = ActionSender(ActionForwarder(owner, 9))
                // kind comes from the list position: 0 to 20 for these 21 types (ChangeFontSize is
                // 10, ChangeGradientFillColors is 20). Inserting or reordering a type shifts every
                // later kind, and the bold, italic and typeface entries below assume the list ends
                // at 20.
                listOf(
                    OnChangeStrokeWidth::class, OnChangeStrokeColor::class, OnChangeStrokeStyle::class,
                    OnChangeStrokePosition::class, OnChangeStrokeJoin::class, OnChangePolygonSidesAction::class,
                    OnChangePolygonCornerRadiusAction::class, OnChangeStarPoints::class, OnChangeStarInnerDiameter::class,
                    ChangeLineWidth::class, ChangeFontSize::class, OnChangeParagraphSpacingAction::class,
                    ChangeHorizontalAlignment::class, OnChangeVerticalAlignment::class, ChangeLetterCasing::class,
                    OnChangeSizeMode::class, OnCropRotate::class, OnCropStraighten::class, OnChangeBlendMode::class,
                    ChangeFillStyle::class, ChangeGradientFillColors::class,
                ).forEachIndexed { kind, type -> registry.register(type, InspectorHandler(inspectorState, inspectorActions, kind)) }
                // The adjustments sheet's changes go to the selected block's effect; a slider let go is one undo step.
                registry.register(ChangeEffectSettings::class, EffectSettingsHandler(inspectorState, inspectorActions, 0))
                registry.register(OnAdjustmentChangeFinished::class, EffectSettingsHandler(inspectorState, inspectorActions, 1))
                // Continues the numbering after the list, with 21, 22 and 23 on the same inspector
                // reader and sender.
                registry.register(OnBoldToggle::class, InspectorHandler(inspectorState, inspectorActions, 21))
                registry.register(OnItalicToggle::class, InspectorHandler(inspectorState, inspectorActions, 22))
                registry.register(OnChangeTypeface::class, InspectorHandler(inspectorState, inspectorActions, 23))

                // Runs only after every registration above, so the owner receives the filled
                // registry.
                owner.registerHandlers(registry)
                return Unit
            }

            // Hand the pending asset type over together with a snapshot of the first block.
            else -> {
                // Only the type is checked; no field of the request is read.
                value as PreviewRequest
                val pending = owner.pendingTypeSelection
                // The pending type is read and then cleared, so each selection is used once. A
                // request with no pending type gets a new EmptyAssetType.
                val type = pending ?: EmptyAssetType()
                owner.pendingTypeSelection = null
                val engine = owner.engine
                // The snapshot is of the first id from blockApi.blockIds(). first() throws
                // NoSuchElementException when there are no ids, so at least one block must exist.
                return EditResult(type, Snapshots.capture(engine.blockApi.blockIds().first(), engine, null))
            }
        }
    }
}

/** The page mode toggle, as the value that EventHandler dispatches. */
private val PageSelectionRequested = app.editor.TogglePagesMode.INSTANCE
