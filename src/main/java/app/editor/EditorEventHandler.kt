/*
 * Dispatches one editor event to the controller. Each instance is built with an id, and invoke
 * casts the incoming value to that id's event type, then acts on EditorController by setting its
 * fields, updating its flows or launching coroutines in its viewModelScope. Several branches turn
 * the value into a new event and send it back through the controller's onEvent, for example
 * errors, launched contracts and sheet dismissal. The first scene load starts the scene load and
 * all observer coroutines, while later loads only reset the pan offset and the selection mode.
 */
package app.editor

import app.block.setAlwaysOnBottom
import app.block.setAlwaysOnTop
import app.block.setColor
import app.contract.ContentPickContract
import app.contract.PhotoCaptureContract
import app.contract.VideoCaptureContract
import app.scene.assets.BlockType
import app.scene.assets.FillDesignKind
import app.editor.engine.block
import app.editor.engine.getParent
import app.editor.engine.isAlwaysOnBottom
import app.editor.engine.isAlwaysOnTop
import app.editor.engine.isVideo
import app.editor.engine.scene
import app.pages.setPageSelection
import app.lambda.PlayerActionFunction
import app.editor.config.EditorImpl
import ui.sheet.SheetValue as SheetPosition
import app.upload.asset.Cancelled
import app.upload.asset.ExpandSheet
import app.upload.asset.Failure
import app.upload.asset.LaunchContract
import app.upload.asset.Enabled
import app.upload.asset.TypedAsset
import app.upload.asset.Unspecified
import model.item.TypedItem as Sheet
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Handles the editor's events; [id] selects which handler runs for the given value.
 */
class EditorEventHandler(
    val viewModel: EditorController,
    val id: Int,
) : (Any?) -> Unit {

    /**
     * The id picks the branch and the type that value must have; a value of any other type makes
     * the cast throw ClassCastException. Ids above 28 all fall to the Enabled branch.
     */
    override fun invoke(value: Any?) {
        when (id) {
            // Id 0 does not show the error itself; it wraps the throwable in OnError and sends it
            // back through onEvent.
            0 -> viewModel.onEvent(OnError(value as Throwable))

            1 -> {
                val event = value as UpdateState
                viewModel.updateState(event.state)
            }

            2 -> {
                value as RefreshSheet
                viewModel.updateSheet()
            }

            3 -> {
                value as RefreshZoom
                // isZoomEnabled holds an untyped value, so it is cast to Boolean and any other
                // type throws; insets are recomputed only while zoom is on.
                if (viewModel.isZoomEnabled.value as Boolean) {
                    viewModel.updateInsets()
                }
            }

            4 -> {
                value as OnKeyboardClose
                // Closing the keyboard returns the editor to Transform mode and scrolls by a zero
                // height with the timeline flag off.
                viewModel.engine.editorApi.setEditMode("Transform")
                viewModel.scrollBy(0f, false)
            }

            5 -> {
                val event = value as OnLoadScene
                // The flag is read before it is cleared below, so the branch chosen reflects the
                // state before this event.
                val isFirstLoad = viewModel.isFirstLoad
                viewModel.editorInsets = event.insets
                viewModel.canvasHeight = event.height
                viewModel.canvasLayout = event.inPortraitMode
                viewModel.isFirstLoad = false

                // On later loads the pan offset is reset to 0, so the next UpdateBottomInset with
                // any non-zero inset counts as a change; selection is entered or left to match the
                // preview flag.
                if (!isFirstLoad) {
                    viewModel.lastPanOffset = 0f
                    if (viewModel.isPreviewMode.value as Boolean) {
                        viewModel.onEnterSelection()
                    } else {
                        viewModel.onExitSelection()
                    }
                } else {
                    // No scene is loaded yet, so load it before the observers start.
                    if (viewModel.engine.scene.get() == null) {
                        // The load waits for the engine's ready signal (LaunchWithBlock).
                        viewModel.viewModelScope.launch(block = LaunchWithBlock(viewModel, { state, _ -> state.viewModelScope.launch { state.loadScene() } }, null))
                    }
                    // Each observer runs in its own coroutine in viewModelScope, so none blocks
                    // another and all are cancelled with the view model; they are started only on
                    // the first load.
                    viewModel.viewModelScope.launch(block = LaunchWithBlock(viewModel, { state, _ -> state.observeState() }, null))
                    viewModel.viewModelScope.launch { viewModel.observeHistory() }
                    viewModel.viewModelScope.launch { viewModel.observeSelection() }
                    viewModel.viewModelScope.launch { viewModel.observePages() }
                    viewModel.viewModelScope.launch { viewModel.observeEditMode() }
                    viewModel.viewModelScope.launch { viewModel.observeEvents() }
                    // zoomed starts as false and receives the value observeZoom returns once that
                    // call completes.
                    var zoomed = false
                    viewModel.viewModelScope.launch {
                        zoomed = viewModel.observeZoom(zoomed)
                    }
                }
            }

            6 -> {
                val event = value as UpdateBottomInset
                val lastPanOffset = viewModel.lastPanOffset
                // An inset equal to the last one is ignored, so repeated reports of the same value
                // change nothing.
                if (event.bottomInset != lastPanOffset) {
                    viewModel.lastPanOffset = event.bottomInset
                    // Worked example: bottomInset 300 and verticalPadding 16 give 316; when
                    // expanding with sheetDefaultHeight 400 the bottom inset becomes max(316, 400)
                    // = 400, otherwise it is 316.
                    val newLastPanOffset =
                        event.bottomInset + viewModel.verticalPadding
                    viewModel.editorInsets = if (event.isExpanding) {
                        viewModel.editorInsets.copy(
                            bottom = max(
                                newLastPanOffset,
                                viewModel.sheetDefaultHeight,
                            ),
                        )
                    } else {
                        viewModel.editorInsets.copy(bottom = newLastPanOffset)
                    }
                    // The new insets are applied to the camera only when the event asks for zoom.
                    if (event.zoom) {
                        viewModel.updateInsets()
                    }
                }
            }

            7 -> {
                val event = value as EnableHistory
                viewModel.isHistoryEnabled.update { event.enable }
            }

            8 -> {
                val event = value as OnBottomSheetHeightChange
                // Sheet height changes do nothing in preview mode, and also do nothing while zoom
                // is off.
                if (viewModel.isPreviewMode.value as Boolean) return
                if (viewModel.isZoomEnabled.value as Boolean) {
                    val heightInDp = event.heightInDp
                    viewModel.sheetOffset = heightInDp
                    val previousSheetContent = viewModel.previousSheetContent
                    // A zero height clears the remembered previous sheet content, but the local
                    // copy read before clearing is still used in the expandable check below.
                    if (heightInDp == 0f && previousSheetContent != null) {
                        viewModel.previousSheetContent = null
                    }

                    // Leave the scene in place while an expandable sheet is shown.
                    if ((viewModel.sheetState.value as Sheet?)?.isExpandable != true &&
                        previousSheetContent?.isExpandable != true
                    ) {
                        viewModel.scrollBy(heightInDp, event.showTimeline)
                    }
                }
            }

            9 -> {
                val event = value as OnKeyboardHeightChange
                viewModel.scrollBy(event.heightInDp, false)
            }

            10 -> {
                value as OnPlay
                // Playback toggles only for video scenes; if timelineController or its playback is
                // null, nothing happens.
                if (viewModel.engine.isVideo()) {
                    viewModel.timelineController?.playback?.toggle()
                }
            }

            11 -> {
                val event = value as OnError
                // showError runs in a launched coroutine, so this handler returns before the error
                // is shown.
                viewModel.viewModelScope.launch {
                    viewModel.showError(event.throwable)
                }
            }

            12 -> {
                val event = value as OnPage
                viewModel.setPageIndex(event.page)
            }

            13 -> {
                value as OnNextPage
                // The next page is the current index plus one, so index 2 selects 3; any range
                // limit is left to selectPage.
                viewModel.selectPage(viewModel.pageIndex.value as Int + 1)
            }

            14 -> {
                value as PreviousPage
                viewModel.selectPage(viewModel.pageIndex.value as Int - 1)
            }

            15 -> {
                val event = value as OnReplaceBlock
                val engine = viewModel.engine
                // Without a current scene or a parent for it, nothing is created.
                val pageId = engine.scene.get() ?: return
                val pageType = engine.block.getParent(pageId) ?: return
                // The new page copies the always-on-top and always-on-bottom flags of the block
                // returned by scene.get() and gets a color fill.
                val newPage = engine.block.getResultCode(BlockType.page)
                engine.block.setAlwaysOnTop(newPage, engine.block.isAlwaysOnTop(pageId))
                engine.block.setAlwaysOnBottom(newPage, engine.block.isAlwaysOnBottom(pageId))
                engine.block.setColor(newPage, FillDesignKind.colorFill)

                // setIntVector3 receives the parent, the new block and the event's designBlock,
                // and checkRunning is called only after the block is set up.
                engine.block.setIntVector3(pageType, newPage, event.designBlock)
                engine.checkRunning()
            }

            16 -> {
                value as OnRefresh
                viewModel.refresh()
            }

            17 -> {
                val event = value as PagesModePageSelectionChange
                viewModel.editState.update {
                    val pagesState = (it as EditorUiViewState).pagesState
                    // Choosing the page that is already selected returns the state unchanged; a
                    // null pagesState stays null in the copy.
                    if (event.page == pagesState?.selectedPage) return@update it
                    it.copy(
                        pagesState = pagesState?.let { state ->
                            state.setPageSelection(viewModel.engine, false, event.page)
                        },
                    )
                }
            }

            18 -> {
                val event = value as PagesModePageBind
                val block = event.page
                // A load starts only for a marked page with a positive height, and the job is
                // stored in pendingJobs under the page's bitmap key, replacing any job stored
                // under the same key.
                if (block.mark) {
                    val bitmap = event.pageHeight
                    if (bitmap > 0) {
                        viewModel.pendingJobs[block.bitmap] = viewModel.viewModelScope.launch {
                            viewModel.loadPage(
                                page = block,
                                pageNumber = bitmap,
                            )
                        }
                    }
                }
            }

            19 -> {
                val event = value as SystemCameraClick
                // The editor scope's context must be an EditorImpl, or the cast throws.
                val editor = viewModel.editorScope.context as EditorImpl
                with(editor.context()) {
                    // Create an Uri for an empty file
                    val file = File.createTempFile(
                        "imgly_",
                        null,
                        filesDir, // Within app folder
                    )
                    // The authority is the package name plus a fixed suffix, so a FileProvider
                    // must be declared under that authority or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(
                        this,
                        "$packageName.ly.img.editor.fileprovider",
                        file,
                    )!!
                    // captureVideo picks the contract, and ImageSourceAction gets the same flag
                    // with the target block, the file's uri and the background-track flag, so the
                    // result can be applied to the right block.
                    val contract = if (event.captureVideo) VideoCaptureContract() else PhotoCaptureContract()
                    viewModel.onEvent(
                        LaunchContract(
                            contract,
                            uri,
                            ImageSourceAction(
                                event.captureVideo, event.designBlock, uri, event.addToBackgroundTrack,
                            ),
                        ),
                    )
                }
            }

            20 -> {
                val event = value as OnLaunchGetContent
                // The content picker gets the event's mime type as input, and PlayerActionFunction
                // carries the block, the upload source type and the background-track flag for
                // handling the result.
                viewModel.onEvent(
                    LaunchContract(
                        ContentPickContract(0),
                        event.mimeType,
                        PlayerActionFunction(
                            event.designBlock, event.uploadAssetSourceType, event.addToBackgroundTrack,
                        ),
                    ),
                )
            }

            21 -> {
                val event = value as VideoCameraClick
                // The event supplies its own callback; this handler only passes it a lambda that
                // builds SystemCameraContent for the controller.
                event.callback { SystemCameraContent(viewModel) }
            }

            22 -> {
                val event = value as OnCropTranslate
                // When handleBack reports false, the scene state is reloaded.
                if (!viewModel.handleBack(event.offsetX, event.offsetY)) {
                    // The reload is launched and not awaited, so the handler returns at once.
                    viewModel.viewModelScope.launch {
                        viewModel.loadScene()
                    }
                }
            }

            23 -> {
                val event = value as OnLaunchContractResult
                // The result callback runs in viewModelScope with the editor scope and the result
                // carried by the event.
                viewModel.viewModelScope.launch {
                    event.onResult(event.editorScope, event.result)
                }
            }

            24 -> {
                val event = value as Failure
                // A failure becomes an ExitState command that carries its exception.
                viewModel.dispatchUiCommand(ExitState(event.e))
            }

            25 -> {
                value as Cancelled
                // Any held focus job is cancelled; if none is held, nothing happens.
                viewModel.focusJobHolder?.cancel(null)
            }

            26 -> {
                val event = value as TypedAsset
                viewModel.openTypeSheet(event.type)
            }

            27 -> {
                value as ExpandSheet
                // ExpandSheet is turned into a dismiss event with the Expanded position.
                viewModel.onEvent(OnDismissSheet(SheetPosition.Expanded))
            }

            28 -> value as Nothing

            else -> {
                val event = value as Enabled
                // When enabled is true the sheet is hidden; when false, Unspecified is sent only
                // if a sheet with a non-null type is showing.
                if (event.enabled) {
                    viewModel.onEvent(OnDismissSheet(SheetPosition.Hidden))
                } else {
                    val state = viewModel.sheetState.value as Sheet?
                    if (state != null && state.type != null) viewModel.onEvent(Unspecified())
                }
            }
        }
    }
}
