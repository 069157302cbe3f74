package app.loading

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.editor.EditorController
import app.editor.config.EditorImpl
import app.editor.settings.SourceKind
import app.scene.assets.EngineInstance
import app.viewmodels.ComposeViewModel
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import editor.EditorSession
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.core.CoreNativeApi
import ly.img.engine.internal.api.scene.SceneNativeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A scene loaded from an image and from a scene file, as the scene loaders load their source. The
 * engine starts only behind its licence check: the test begins behind it, with the engine running.
 */
@RunWith(RobolectricTestRunner::class)
class SceneLoaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val callback = object : NativeCallback {
        var value: Any? = null
        override fun onResult(result: Any?) { value = result }
        override fun onFailure(message: String) = throw IllegalStateException(message)
    }

    private fun ask(request: (NativeCallback) -> Unit): Any? = callback.also(request).value

    /**
     * Loads [source] into a new engine as the editor does, and gives the editor that was told of it;
     * the font and asset loading that the load starts is left off.
     */
    private fun load(engineNumber: Int, source: Uri, kind: SourceKind): EditorController {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContextHolder.context = app
        val engine = EngineInstance("load$engineNumber", false, 1)
        engine.nativeEngineId = engineNumber
        engine.running.value = true
        val editor = EditorImpl(app, engine, Uri.EMPTY)
        ComposeViewModel(object : scope.EditorContext2() { override val context = editor }, { _: Any?, _: Any? -> }, { _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> }, AssetLibraryViewModel())
        val session = editor.assetSession() as EditorController
        val settings = EditorSession(null, null, Uri.fromFile(folder.newFolder()))
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, _ -> })
        runBlocking { SceneSourceLoader(source, session, settings, kind, engine).load(scope) }
        assertTrue(session.isLoading.value as Boolean)
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        return session
    }

    @Test
    fun anImageBecomesAScenePageFilledWithItAndASceneFileLoads() {
        val png = folder.newFile("photo.png")
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Engine ids from the engine stand-in, as the editor's engines get theirs.
        val first = CoreNativeApi.createEngine(-1, false, false)
        val second = CoreNativeApi.createEngine(-1, false, false)
        val session = load(first, Uri.fromFile(png), SourceKind.IMAGE)
        // One page of the image's size, filled with the image; the graphic that held it is gone.
        val page = SceneNativeApi.getPages(first).single()
        assertEquals(40f, ask { BlockNativeApi.getFloat(first, page, "width", it) })
        val fill = ask { BlockNativeApi.getFill(first, page, it) } as Int
        assertEquals(Uri.fromFile(png).toString(), ask { BlockNativeApi.getString(first, fill, "fill/image/imageFileURI", it) })
        assertTrue(BlockNativeApi.findAllOfType(first, "//ly.img.ubq/graphic").isEmpty())
        assertFalse(session.isLoading.value as Boolean)

        // The scene saved to a file loads into another engine.
        val file = File(folder.root, "saved.scene")
        file.writeText(SceneNativeApi.saveToString(first, SceneNativeApi.findScene(first)!!, listOf("file")))
        load(second, Uri.fromFile(file), SourceKind.SCENE)
        val loadedPage = SceneNativeApi.getPages(second).single()
        assertEquals(30f, ask { BlockNativeApi.getFloat(second, loadedPage, "height", it) })
    }
}
