package editorui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.SwitchLambda
import app.asset.FilterModes
import app.assets.model.LibraryCategory
import app.controls.AppContextHolder
import app.editor.EditorController
import app.editor.OnCropRotate
import app.editor.OnCropStraighten
import app.editor.send
import app.slider.CropTypeHolder
import app.slider.EditAction
import app.upload.asset.Action
import app.wrapped.WrappedAsset
import categories.CategoryComposables
import engine.nativecalls.flipCropHorizontal
import engine.nativecalls.resetCropCall
import kotlinx.coroutines.runBlocking
import ly.img.android.pesdk.ui.R
import sources.AssetSource

/**
 * The inspector's Blur sheet: the blur category's library (ly.img.blur's assets); a picked blur goes
 * through the library's pick (SwitchLambda case 16) to the controller as OnReplaceBlurEffect, which
 * sets that blur on the selected block and enables it. The sheet stays open; its close hides it.
 */
@Composable
internal fun BlurSheet(controller: EditorController, close: () -> Unit) {
    val block = (controller.currentBlock ?: return).designBlock
    val category = fg.h_2.c.value as LibraryCategory
    val onEvent: (Any?) -> Unit = { event -> controller.send(event as Action) }
    val pick: (Any?) -> Any? = { asset ->
        SwitchLambda(16, lf.d_2(block, category, emptyList<Any?>()), onEvent)
            .invoke(ng.h_2(FilterModes.blurSource.value as AssetSource, (asset as WrappedAsset).asset))
    }
    val none: (Any?) -> Any? = { }
    val none2: (Any?, Any?) -> Unit = { _, _ -> }
    CategoryComposables.CategoryScreen(category, pick, none2, close, {}, {}, none, none2, none, currentComposer, 0)
}

/**
 * The crop sheet over the selected block's crop state (the controller's CropTypeHolder): Rotate,
 * Flip and Reset (while the crop differs from an uncropped block's) over the straighten ruler
 * (-45° to 45°). A rotation and a straighten (when the finger lifts) go to the controller
 * (OnCropRotate, OnCropStraighten, keeping the crop's scale ratio); a flip and a reset are the
 * engine's crop calls on the block, each an undo step. The controller's sheet refresh reads the
 * crop state anew after each.
 */
@Composable
internal fun CropSheet(controller: EditorController) {
    val block = (controller.currentBlock ?: return).designBlock
    val state = (controller.sheetState.collectAsState().value as? CropTypeHolder ?: return).state
    val blockApi = controller.engine.blockApi
    val edit: (suspend () -> Any?) -> Unit = { call ->
        runBlocking { call() }
        controller.engine.editorApi.addUndoStep()
    }
    val colors = MaterialTheme.colorScheme
    Column {
        Row(Modifier.fillMaxWidth()) {
            app.util3.Q_2.m(R.string.crop_sheet_rotate, Modifier, Icons.Filled.Refresh, 0L,
                { controller.send(OnCropRotate(state.cropScaleRatio)) }, currentComposer, 0, 8)
            app.util3.Q_2.m(R.string.crop_sheet_flip, Modifier, Icons.Filled.ArrowForward, 0L,
                { edit { flipCropHorizontal(blockApi, blockApi, block) } }, currentComposer, 0, 8)
            if (state.canResetCrop) {
                app.util3.Q_2.m(R.string.crop_sheet_reset, Modifier, Icons.Filled.Clear, 0L,
                    { edit { resetCropCall(blockApi, blockApi, block) } }, currentComposer, 0, 8)
            }
        }
        val straighten: (Any?) -> Any? = { angle ->
            controller.send(OnCropStraighten((angle as Number).toFloat(), state.cropScaleRatio))
        }
        val none: (Any?) -> Any? = { }
        // Ticks 1 dp wide every degree, 8 dp apart, 12 dp long (every tenth in the active colours),
        // the centre marker 24 dp.
        AppContextHolder.LayoutTransformOps(
            state.straightenAngle, -45f..45f, none, Modifier.fillMaxWidth().height(64.dp), EditAction.RangeInclusiveInclusive,
            1f, straighten, 8f, 24f, 0f, 1, 10, 12f,
            colors.primary.value.toLong(), colors.onSurfaceVariant.value.toLong(), colors.primary.value.toLong(),
            colors.primary.copy(alpha = 0.5f).value.toLong(), colors.onSurfaceVariant.value.toLong(),
            colors.onSurfaceVariant.copy(alpha = 0.5f).value.toLong(), currentComposer, 0, 0, 0,
        )
    }
}
