package app.editor

import android.net.Uri
import android.os.Looper
import app.editor.config.EditorImpl
import app.editor.state.EditorViewModel as ScreenViewModel
import app.scene.assets.BlendMode2
import app.scene.assets.BlockType
import app.scene.assets.EngineInstance
import app.sources.AssetFilter
import app.upload.asset.LaunchContract
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2

/** The editor's core jobs, each from the controller that the editor's screen sends its events to. */
@RunWith(RobolectricTestRunner::class)
class EditorCoreTest {
    private val errors = ArrayList<Throwable>()

    /** An editor on an engine that stands as started: the test begins behind the licence check (no key is made). */
    private fun editor(onCreate: suspend (EditorContext2) -> Unit = {}): ScreenViewModel {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("core", false, 1)
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        val scope = object : EditorContext2() {
            override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
        }
        val onError: suspend (EditorContext2, Throwable) -> Unit = { _, error -> errors.add(error) }
        val none: suspend (EditorContext2, Any?) -> Unit = { _, _ -> }
        @Suppress("UNCHECKED_CAST")
        return ScreenViewModel(
            scope, onCreate as Function2<*, *, *>, onCreate as Function2<*, *, *>,
            none as Function3<*, *, *, *>, onError as Function3<*, *, *, *>, AssetLibraryViewModel(),
        )
    }

    @Test
    fun inspectorChangesSetTheSelectedBlockThroughTheEngineEachWithOneUndoStep() {
        val editor = editor()
        val blocks = editor.engine.blockApi
        val block = blocks.getResultCode(BlockType.graphic)
        editor.selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)

        editor.onEvent(OnChangeStrokeWidth(4f))
        editor.onEvent(OnChangeStarPoints(5.4f))
        editor.onEvent(ChangeFillStyle("Gradient"))
        editor.onEvent(OnCropStraighten(90f, 1.5f))
        editor.onEvent(OnChangeBlendMode(BlendMode2.MULTIPLY))
        editor.onEvent(ChangeFontSize(24f))

        assertEquals(4f, blocks.getFloatPropertyByName(block, "stroke/width"), 0f)
        assertEquals(5, blocks.getIntProperty(block, "shape/star/points"))
        assertEquals("Gradient", blocks.getStringProperty(block, "fill/style"))
        assertEquals((Math.PI / 2).toFloat(), blocks.getFloatPropertyByName(block, "crop/rotation"), 1e-6f)
        assertEquals(1.5f, blocks.getFloatPropertyByName(block, "crop/scaleRatio"), 0f)
        assertSame(BlendMode2.MULTIPLY, blocks.getBlockKind(block))
        assertEquals(24f, blocks.getFloatPropertyByName(block, "text/fontSize"), 0f)
        val history = editor.engine.editorApi
        var steps = 0
        while (history.canUndo()) {
            runBlocking { history.undo() }
            steps++
        }
        assertEquals(6, steps)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anUploadRequestLaunchesTheContentPickForItsMimeType() {
        val editor = editor()
        UploadRequestHandler(editor, 0)("image/*", AssetFilter("uploads", "image/*"), null)
        shadowOf(Looper.getMainLooper()).idle()
        // The pick's contract goes first to the screen, then the request itself.
        val launch = runBlocking { editor.sideEffects.receive() } as LaunchContract
        assertEquals("image/*", launch.input)
        assertEquals("image/*", (runBlocking { editor.sideEffects.receive() } as OnLaunchGetContent).mimeType)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSetupThatFailsInTheEngineEndsInTheEditorsErrorBody() {
        val editor = editor()
        runBlocking { editor.loadScene() }
        shadowOf(Looper.getMainLooper()).idle()
        // The engine has no highlight colour setting to read: the setup stops there, its error goes to onError.
        assertEquals("No setting found for key highlightColor.", errors.single().message)
        assertFalse(editor.zoomEnabled.value as Boolean)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
