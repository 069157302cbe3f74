package app.editor

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.scene.assets.BlockKinds
import app.scene.assets.BlockType
import app.editor.state.EditorViewModel as ScreenViewModel
import editor.EditorSession
import editor.InputText
import kotlinx.coroutines.runBlocking
import ly.img.editor.flutter.plugin.activity.EditorActivity
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The controller's scene-change job (StateUpdater), on the view model of the editor screen that
 * EditorActivity starts, behind the licence check with the config's engine standing as started.
 */
@RunWith(RobolectricTestRunner::class)
class StateUpdaterTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun stopTheConfigsEngine() = examples.DesignEditorExport.stopTheConfigsEngine()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): ScreenViewModel {
        examples.DesignEditorExport.behindTheLicenceCheck(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtras(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", null))
            putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
        })
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        return androidx.lifecycle.ViewModelProvider(activity.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {})
            .get(ScreenViewModel::class.java)
    }

    /** A running engine with a scene whose page holds a graphic block with an image fill and the greeting text; gives the graphic. */
    private fun running(controller: ScreenViewModel): Int {
        val engine = controller.engine
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        val blocks = engine.blockApi
        val scene = runBlocking { engine.sceneApi.create() }
        val page = blocks.getResultCode(BlockType.page)
        val block = blocks.getResultCode(BlockType.graphic)
        val fill = object : NativeCallback {
            var value: Any? = null
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        }
        BlockNativeApi.createFill(engine.getEngineId(), "//ly.img.ubq/fill/image", fill)
        BlockNativeApi.setFill(engine.getEngineId(), block, fill.value as Int, fill)
        blocks.setIntProperty(scene, page)
        blocks.setIntProperty(page, block)
        // The screen's view model falls back to the scene's "Greeting" text block while none is current.
        val greeting = blocks.getResultCode(BlockType.text)
        BlockNativeApi.setName(engine.getEngineId(), greeting, "Greeting", fill)
        blocks.setIntProperty(page, greeting)
        return block
    }

    /**
     * A block selected in the engine becomes the controller's current block, with its kind (a
     * graphic with an image fill is an Image); a deselection clears it, and on a new scene the
     * screen's state is rebuilt from the controller's flags (preview mode shown, no interaction).
     */
    @Test
    fun aSelectionInTheEngineReachesTheScreensState() {
        val controller = start()
        val block = running(controller)
        controller.onEvent(OnLoadScene(800f, app.insets.EdgeInsets.ZERO, true))
        idle()
        controller.engine.blockApi.setEnabledState(block, true)
        idle()
        assertEquals(OnReplaceBlock(block, BlockKinds.Image), controller.selectedBlock.value)
        controller.isPreviewMode.value = true
        controller.engine.blockApi.setEnabledState(block, false)
        runBlocking { controller.engine.sceneApi.create() }
        idle()
        assertNull(controller.selectedBlock.value)
        val state = controller.editState.value as EditorUiViewState
        assertNull(state.selectedBlock)
        assertTrue(state.isInPreviewMode)
        assertFalse(state.allowEditorInteraction)
        controller.engine.running.value = false
    }
}
