/*
 * Builds an EditorViewModel over a native engine marked running, puts a graphic block on a page of
 * a new scene, selects that block and opens the crop sheet through an event. It checks the sheet's
 * first crop state, then checks that an OnCropStraighten event updates the angle, scale ratio and
 * reset flag.
 */
package app.slider

import android.net.Uri
import android.os.Looper
import app.editor.OnCropStraighten
import app.editor.OnLoadScene
import app.editor.OnReplaceBlock
import app.editor.config.EditorImpl
import app.editor.state.EditorViewModel
import app.insets.EdgeInsets
import app.scene.assets.BlockType
import app.scene.assets.EngineInstance
import app.upload.asset.TypedAsset
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2

/** The crop sheet, opened on the selected block as the inspector's buttons open theirs: straightening changes its crop state. */
@RunWith(RobolectricTestRunner::class)
class CropSheetTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCropSheetHoldsTheBlocksCropAndFollowsAStraighten() {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("crop", false, 1)
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        val scope = object : EditorContext2() {
            override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
        }
        // The view model's four callback parameters get no-op suspend lambdas, cast to raw
        // Function2 and Function3 to match its constructor's parameter types.
        val body: suspend (EditorContext2) -> Unit = {}
        val none: suspend (EditorContext2, Any?) -> Unit = { _, _ -> }
        @Suppress("UNCHECKED_CAST")
        val editor = EditorViewModel(
            scope, body as Function2<*, *, *>, body as Function2<*, *, *>,
            none as Function3<*, *, *, *>, none as Function3<*, *, *, *>, AssetLibraryViewModel(),
        )
        val blocks = editor.engine.blockApi
        val scene = runBlocking { editor.engine.sceneApi.create() }
        val page = blocks.getResultCode(BlockType.page)
        val block = blocks.getResultCode(BlockType.graphic)
        blocks.setIntProperty(scene, page)
        blocks.setIntProperty(page, block)
        // The canvas' first layout starts the controller's observers (the history's among them).
        editor.onEvent(OnLoadScene(800f, EdgeInsets.ZERO, true))
        shadowOf(Looper.getMainLooper()).idle()
        // The selection is set straight on the state flow instead of by a tap, so the sheet opens
        // on this block.
        editor.selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)

        // The sheet is opened by dispatching a TypedAsset wrapping CropSheetType, after which the
        // sheet state holds a CropTypeHolder.
        editor.dispatchEvent(TypedAsset(CropSheetType()))
        shadowOf(Looper.getMainLooper()).idle()
        // A fresh block starts at angle 0 and scale 1, with nothing to reset.
        assertEquals(CropUiState(0f, 1f, false), (editor.sheetState.value as CropTypeHolder).state)

        editor.onEvent(OnCropStraighten(12f, 1.25f))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = editor.sheetState.value as CropTypeHolder
        // The angle is compared with a small tolerance, while the ratio must come through exactly.
        assertEquals(12f, sheet.state.straightenAngle, 1e-4f)
        assertEquals(1.25f, sheet.state.cropScaleRatio, 0f)
        assertEquals(true, sheet.state.canResetCrop)
    }
}
