/*
 * Builds an EditorViewModel over a freshly created native engine marked as running, puts a graphic
 * block with a colour fill under a page of a new scene, loads the scene and selects the block. The
 * delete button is then composed in a Robolectric activity through the lambda that o0.w_2 returns.
 * The screen reader reads the button's text and clicks it, and the native API is then asked
 * whether the block still exists.
 */
package app.ui.compose4

import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.camera.CameraScreenReader
import app.editor.OnReplaceBlock
import app.editor.config.EditorImpl
import app.editor.state.EditorViewModel
import app.editor.ui.CanvasMenuButton
import app.editor.ui.CanvasMenuItemMaker
import app.editor.ui.ValueScope
import app.scene.assets.BlockType
import app.scene.assets.EngineInstance
import app.sticker.loadStickerInfo
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import kotlinx.coroutines.runBlocking
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2

/** The merged content lambda's jobs that a start reaches: the canvas menu button's restart. */
@RunWith(RobolectricTestRunner::class)
class ContentLambdaTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /** An editor on an engine that stands as started: the test begins behind the licence check (no key is made). */
    private fun editor(): EditorViewModel {
        // Set before the engine and editor are built, so anything they read from the holder gets
        // the Robolectric application.
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("ui", false, 1)
        // The native id is stored on the instance, and the BlockNativeApi calls in the test
        // address the engine through the id that getEngineId gives back.
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        val scope = object : EditorContext2() {
            override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
        }
        // A suspend lambda of one parameter is a Function2 at runtime, its last argument being the
        // continuation, and one of two parameters is a Function3; the casts below rely on this,
        // and both bodies do nothing.
        val body: suspend (EditorContext2) -> Unit = {}
        val none: suspend (EditorContext2, Any?) -> Unit = { _, _ -> }
        @Suppress("UNCHECKED_CAST")
        return EditorViewModel(
            scope, body as Function2<*, *, *>, body as Function2<*, *, *>,
            none as Function3<*, *, *, *>, none as Function3<*, *, *, *>, AssetLibraryViewModel(),
        )
    }

    @Test
    fun theCanvasMenuButtonRestartedThroughItsKindShowsItsLabelAndItsTapDeletesTheBlock() {
        val editor = editor()
        val api = editor.engine.blockApi
        val id = editor.engine.getEngineId()
        val scene = runBlocking { editor.engine.sceneApi.create() }
        val page = api.getResultCode(BlockType.page)
        val block = api.getResultCode(BlockType.graphic)
        // A graphic block with a colour fill, as the editor's blocks have.
        val callback = object : NativeCallback {
            // Holds only the latest answer, because each call through this callback overwrites it;
            // a value must be read right after the call that gave it.
            var result: Any? = null
            override fun onResult(result: Any?) { this.result = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        }
        // createFill leaves the new fill's id in callback.result, which setFill reads at once;
        // setFill's own answer then replaces it.
        BlockNativeApi.createFill(id, "//ly.img.ubq/fill/color", callback)
        BlockNativeApi.setFill(id, block, callback.result as Int, callback)
        api.setIntProperty(scene, page)
        api.setIntProperty(page, block)
        editor.onEvent(app.editor.OnLoadScene(800f, app.insets.EdgeInsets.ZERO, true))
        shadowOf(Looper.getMainLooper()).idle()
        editor.selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)

        // The canvas menu's delete button, composed as its restart (kind 29) composes it again.
        val button = CanvasMenuItemMaker(3).invoke(ValueScope(editor.editorScope, loadStickerInfo(block, editor.engine)), null, 0) as CanvasMenuButton
        // The returned value is cast below to a composable (Composer, Int) -> Unit and invoked, so
        // a value of any other type makes that cast throw.
        val restart = o0.w_2(button, button.scope, 0, 29)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            @Suppress("UNCHECKED_CAST")
            (restart as (Composer, Int) -> Unit).invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The list must equal exactly ["Delete"], so any other text or description that the reader
        // finds also fails the test.
        assertEquals(listOf("Delete"), CameraScreenReader.texts(activity))

        assertTrue(CameraScreenReader.click(activity, "Delete"))
        shadowOf(Looper.getMainLooper()).idle()
        // isValid answers through the same callback; false shows that the engine no longer holds
        // the block after the tap.
        BlockNativeApi.isValid(id, block, callback)
        assertEquals(false, callback.result)
        activity.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
