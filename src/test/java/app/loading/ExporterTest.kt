/*
 * Builds an editor over an engine whose native id comes from createEngine and creates a scene with
 * one page through BlockNativeApi. It then runs PngExporter on the main dispatcher. The export
 * helper pumps the Robolectric main looper until the coroutine completes or ten seconds pass, then
 * unwraps the Result delivered to onResult as a ThumbnailResult. The test decodes the PNG at
 * coverUri, checks that it is 40 by 30 (the size set on the scene), and checks that a file exists
 * at firstClipUri.
 */
package app.loading

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import app.editor.config.EditorImpl
import app.editor.context.EditorContext2
import app.scene.assets.EngineInstance
import app.thumbnail.ThumbnailResult
import app.viewmodels.ComposeViewModel
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.core.CoreNativeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The PNG export of an editor's scene, read back from its file. The engine starts only
 * behind its licence check: the test begins behind it, with the engine running and a scene of one
 * page, 40 x 30, in the engine stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ExporterTest {
    /**
     * value is read straight after each native call, so the helper relies on the callback being
     * invoked before the call returns. A failure message is thrown at once as
     * IllegalStateException.
     */
    private val callback = object : NativeCallback {
        var value: Any? = null
        override fun onResult(result: Any?) { value = result }
        override fun onFailure(message: String) = throw IllegalStateException(message)
    }

    /**
     * Runs the request with the shared callback and returns what it stored. value is never reset,
     * so a call that reports nothing returns the previous call's result.
     */
    private fun ask(request: (NativeCallback) -> Unit): Any? = callback.also(request).value

    private fun editor(engineNumber: Int): EditorContext2 {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContextHolder.context = app
        // The engine number is part of the instance name, so each editor's instance has a distinct
        // name.
        val engine = EngineInstance("export$engineNumber", false, 1)
        engine.nativeEngineId = engineNumber
        engine.running.value = true
        // create reports the new block's id as an Int, which is kept for the calls that follow.
        val scene = ask { BlockNativeApi.create(engineNumber, "//ly.img.ubq/scene", it) } as Int
        val page = ask { BlockNativeApi.create(engineNumber, "//ly.img.ubq/page", it) } as Int
        // The page is appended under the scene, and then the scene is sized 40 by 30, the size the
        // test expects in the image.
        ask { BlockNativeApi.appendChild(engineNumber, scene, page, it) }
        ask { BlockNativeApi.setFloat(engineNumber, scene, "width", 40f, it) }
        ask { BlockNativeApi.setFloat(engineNumber, scene, "height", 30f, it) }
        val editor = EditorImpl(app, engine, Uri.EMPTY)
        // The ComposeViewModel is not kept, so only what its constructor does matters here. All
        // four lambdas ignore their arguments.
        ComposeViewModel(object : scope.EditorContext2() { override val context = editor }, { _: Any?, _: Any? -> }, { _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> }, AssetLibraryViewModel())
        // The returned context exposes the editor as its state, which is what PngExporter is
        // given.
        return object : EditorContext2() { override val state = editor }
    }

    /** Runs the export on the main thread, as the editor does, and gives what reached onResult. */
    private fun export(run: suspend ((Any?) -> Any?) -> Unit): ThumbnailResult {
        var result: Any? = null
        // Launching on Dispatchers.Main queues the work on the Robolectric main looper, which runs
        // only when it is idled below.
        val job = MainScope().launch(Dispatchers.Main) { run { result = it } }
        val deadline = System.currentTimeMillis() + 10_000
        // Idles, then sleeps 5 ms so work on other threads can progress, until the job completes
        // or the deadline passes. If nothing arrived, result is null and the cast below throws.
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // onResult receives a Result, and getOrThrow rethrows a failed export inside the test.
        return (result as Result<*>).getOrThrow() as ThumbnailResult
    }

    @Test
    fun aSceneExportsAsPng() {
        // A fresh id from createEngine gives this export its own engine.
        val png = export { onResult -> PngExporter(editor(CoreNativeApi.createEngine(-1, false, false)), onResult).export() }
        // coverUri is a file URI, and its path locates the PNG on disk.
        val pngFile = File(Uri.parse(png.coverUri).path!!)
        assertTrue(pngFile.name.endsWith(".png"))
        val image = BitmapFactory.decodeFile(pngFile.path)
        assertEquals(40, image.width)
        assertEquals(30, image.height)
        assertTrue(File(Uri.parse(png.firstClipUri).path!!).exists())
    }
}
