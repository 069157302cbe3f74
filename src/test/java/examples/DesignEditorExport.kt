package examples

import android.net.Uri
import app.editor.config.EditorImpl
import app.scene.assets.EngineInstance
import app.viewmodels.ComposeViewModel
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ly.img.editor.flutter.plugin.activity.EditorActivity
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The design editor start's export, from behind the engine's licence check (no key ships, so the
 * screen starts no engine): an engine running a one-page scene of 400 x 300 in the engine
 * stand-in, its editor, and the preset's export (its onExport, in the editor's scope) handing its
 * result to the activity's result callback.
 */
object DesignEditorExport {
    @JvmStatic
    fun export(activity: EditorActivity, preset: editor.PresetEditor) {
        val app = activity.application
        ApplicationContextHolder.context = app
        val callback = object : NativeCallback {
            var value: Any? = null
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        }
        fun ask(request: (NativeCallback) -> Unit): Any? = callback.also(request).value
        val engine = EngineInstance("example", false, 1)
        engine.nativeEngineId = 90
        engine.running.value = true
        val scene = ask { BlockNativeApi.create(90, "//ly.img.ubq/scene", it) } as Int
        val page = ask { BlockNativeApi.create(90, "//ly.img.ubq/page", it) } as Int
        ask { BlockNativeApi.appendChild(90, scene, page, it) }
        ask { BlockNativeApi.setFloat(90, scene, "width", 400f, it) }
        ask { BlockNativeApi.setFloat(90, scene, "height", 300f, it) }
        val editor = EditorImpl(app, engine, Uri.EMPTY)
        ComposeViewModel(object : scope.EditorContext2() { override val context = editor }, { _: Any?, _: Any? -> }, { _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> }, AssetLibraryViewModel())
        // The export runs on the main thread, as the editor runs it; the looper is idled until it ends.
        val export = preset.exporter(result.EditorResultCallback(activity, 0))
        val job = MainScope().launch(Dispatchers.Main) { export(object : scope.EditorContext2() { override val state = editor }) }
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
