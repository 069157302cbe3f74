/*
 * Runs as a suspend function on each call. In preview mode it only refreshes undo and redo,
 * releases and updates the sheet. Otherwise it fits the viewport to the selected page and, for a
 * Text engine, the selected text block, zooms when the conditions allow, then moves the camera so
 * the selected block stays on screen. Every path updates the sheet last, and all state is read
 * from and written to EditorController and its engine in that order.
 */
package app.editor

import app.canvas.zoomPlacement
import app.design.EngineKind
import app.engine.util.getCamera
import app.engine.util.getSelectedId
import app.engine.util.isVideo
import app.engine.util.runWithScopes
import app.engine.util.toSceneUnits
import app.engine.util.getEngineId
import app.editor.engine.block
import app.editor.engine.scene
import app.editor.engine.getFloat
import app.editor.engine.getScreenBounds
import app.editor.engine.getPositionX
import app.editor.engine.getPositionY
import app.editor.engine.setPositionX
import app.editor.engine.setPositionY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Restricts the camera to the current page and the selected block, zooms to them when needed
 * and moves the camera so that the selected block stays visible.
 */
class LayerPositionSync(
    private val viewModel: EditorController,
    private val showAll: Boolean,
    private val hideIfEmpty: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if ((viewModel.editState.value as EditorUiViewState).isInPreviewMode) {
            viewModel.updateUndoRedo()
            viewModel.release()
            viewModel.updateSheet()
            return
        }

        val page = viewModel.pageIndex.value
        val engine = viewModel.engine
        // getSelectedId turns the page index into the block id that is always the first viewport
        // target.
        val blockId = getSelectedId(page, engine)
        // initialZoom is true for video scenes, when neither showAll nor an unhidden selection
        // holds, or when the zoom level equals lastKnownZoom; for example, showAll false and
        // hideIfEmpty true give true.
        val blockToUpdate = viewModel.selectedBlock.value as OnReplaceBlock?
        val initialZoom = isVideo(engine) ||
                !(showAll || (!hideIfEmpty && blockToUpdate != null)) ||
                engine.scene.getZoomLevel() == viewModel.lastKnownZoom
        val selectedBlockIds = buildList {
            add(blockId)
            // The selected block joins the targets only when the engine id is Text and the block
            // itself is of Text kind.
            if (engine.editorApi.getEngineId() == "Text" && blockToUpdate?.type == EngineKind.Text) {
                add(blockToUpdate.id)
            }
        }

        val canvasInsets = viewModel.canvasState.value.canvasInsets
        // Each inset is reduced by its matching padding, and the paddings are passed again as the
        // last four values; for example, a left inset of 40 with horizontalPadding 16 gives 24.
        engine.scene.getViewportScale(
            selectedBlockIds,
            canvasInsets.left - viewModel.horizontalPadding,
            canvasInsets.top - viewModel.verticalPadding,
            canvasInsets.right - viewModel.horizontalPadding,
            canvasInsets.bottom - viewModel.verticalPadding,
            viewModel.horizontalPadding,
            viewModel.verticalPadding,
            viewModel.horizontalPadding,
            viewModel.verticalPadding,
        )

        if (initialZoom) {
            // Zoom is bounded between 1 and 5, and lastKnownZoom stores the result so that an
            // unchanged zoom level on a later call counts toward initialZoom.
            engine.scene.zoomViewport(
                selectedBlockIds,
                1F,
                5F,
                canvasInsets.left,
                canvasInsets.top,
                canvasInsets.right,
                canvasInsets.bottom,
            )
            val pageId = getSelectedId(viewModel.pageIndex.value, engine)
            zoomPlacement(engine, pageId, canvasInsets)
            viewModel.lastKnownZoom = engine.scene.getZoomLevel()
        }

        val selectedId = blockToUpdate?.id
        // The camera is moved only when a block is selected, no zoom was applied in this call and
        // the engine is not Text; it waits 8 ms before reading screen bounds.
        if (selectedId != null && !initialZoom && engine.editorApi.getEngineId() != "Text") {
            delay(8)
            // Move the camera so that the selected block lies inside the visible canvas area.
            val bounds = viewModel.engine.block.getScreenBounds(listOf(selectedId))
            // visibleBottom is the canvas height minus the bottom inset; for example, 1000 and 300
            // give 700.
            val visibleBottom = viewModel.canvasHeight - viewModel.canvasState.value.canvasInsets.bottom
            val currentEngine = viewModel.engine
            val camera = getCamera(currentEngine)
            val positionX = currentEngine.block.getPositionX(camera)
            val positionY = currentEngine.block.getPositionY(camera)
            var newX = positionX
            var newY = positionY
            // The view width in screen units is the camera resolution divided by the pixel ratio;
            // for example, 1080 / 2.7 = 400.
            val viewWidth = currentEngine.block.getFloat(camera, "camera/resolution/width") /
                    currentEngine.block.getFloat(camera, "camera/pixelRatio")
            val centerX = bounds.centerX()
            // A block centered past the right edge moves the camera right and one centered left of
            // 0 moves it left; screen distances are converted with toSceneUnits before they are
            // added to the camera position.
            if (centerX > viewWidth) {
                val offset = viewWidth / 2 - bounds.width() / 2
                newX = toSceneUnits(currentEngine, bounds.right - viewWidth + offset) + positionX
            } else if (centerX < 0F) {
                newX = positionX - toSceneUnits(currentEngine, viewWidth / 2 - bounds.width() / 2 - bounds.left)
            }
            // A center below visibleBottom moves the camera down by the overshoot plus 48, so a
            // bottom of 750 against 700 gives 98 screen units; a center above 64 moves it up so
            // that the top sits at 48.
            if (visibleBottom < bounds.centerY()) {
                newY = toSceneUnits(currentEngine, 48 + bounds.bottom - visibleBottom) + positionY
            } else if (bounds.centerY() < 64F) {
                newY = positionY - toSceneUnits(currentEngine, 48 - bounds.top)
            }
            // The camera is written only if a position changed, and only inside runWithScopes with
            // the layer/move scope.
            if (newX != positionX || newY != positionY) {
                runWithScopes(currentEngine, camera, arrayOf("layer/move")) { cameraId ->
                    viewModel.engine.block.setPositionX(cameraId, newX)
                    viewModel.engine.block.setPositionY(cameraId, newY)
                }
            }
        }

        // Text engines follow the keyboard instead of being moved here.
        if (viewModel.engine.editorApi.getEngineId() == "Text") {
            viewModel.followKeyboard()
        }
        viewModel.updateSheet()
    }
}
