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
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri()))
            putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
        })
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        return androidx.lifecycle.ViewModelProvider(activity.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {})
            .get(ScreenViewModel::class.java)
    }

    /** The scene that the preset loaded once the canvas was ready (the looper idled until then), with a new graphic block on its page; gives the block. */
    private fun loaded(controller: ScreenViewModel, fillType: String): Int {
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.isLoading.value as Boolean && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(5)
        }
        val id = controller.engine.getEngineId()
        val block = controller.engine.blockApi.getResultCode(BlockType.graphic)
        controller.engine.blockApi.setIntProperty(controller.engine.sceneApi.getPages().first() as Int, block)
        val callback = object : NativeCallback {
            var value: Any? = null
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        }
        BlockNativeApi.createFill(id, fillType, callback)
        BlockNativeApi.setFill(id, block, callback.value as Int, callback)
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
        val block = loaded(controller, "//ly.img.ubq/fill/image")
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
