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
 * result to the activity's result callback. The edit ([edit]) goes through the running screen's
 * view model, with the engine of the config's licence standing as started.
 */
object DesignEditorExport {
    /**
     * One edit from the panels, behind the licence check: the screen's view model (kept in the
     * activity's store) selects a new graphic block and sets its stroke width to 4, as the
     * inspector sends it; gives the block's stroke width in the engine and whether an undo step was
     * made. The engine stands as started only for the edit.
     */
    @JvmStatic
    fun edit(activity: EditorActivity): String {
        val controller = androidx.lifecycle.ViewModelProvider(activity.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {})
            .get(app.editor.state.EditorViewModel::class.java)
        val engine = controller.engine
        val previousId = engine.nativeEngineId
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        try {
            val blocks = engine.blockApi
            val block = blocks.getResultCode(app.scene.assets.BlockType.graphic)
            controller.selectedBlock.value = app.editor.OnReplaceBlock(block, app.scene.assets.BlockType.graphic)
            controller.onEvent(app.editor.OnChangeStrokeWidth(4f))
            return "stroke/width " + blocks.getFloatPropertyByName(block, "stroke/width") + ", undo step: " + engine.editorApi.canUndo()
        } finally {
            // Nothing stays selected once the engine is gone (the canvas menu reads the selection).
            controller.selectedBlock.value = null
            engine.running.value = false
            engine.nativeEngineId = previousId
        }
    }

    /**
     * The engine of the config's key ("": none ships) standing as started, with no scene (the
     * preset's onCreate loads its own once the canvas is ready), before the editor starts: the editor's canvas starts its engine behind the
     * licence check, which refuses a missing key (the editor then closes with that error).
     */
    @JvmStatic
    fun behindTheLicenceCheck(application: android.app.Application) {
        ApplicationContextHolder.context = application
        val engine = app.sdk.helpers.SdkUtils.getOrCreateEngine("")
        val id = engine.coreApi.createEngine(-1, false, false)
        engine.nativeEngineId = id
        engine.running.value = true
    }

    /**
     * The config's base URI: this machine's copy of the asset sources (test data under `cdn/`, one
     * content.json a source; the assets' address can't be reached here), which the editor loads
     * with the preset's scene.
     */
    @JvmStatic
    fun assetsBaseUri(): Uri = Uri.fromFile(java.io.File(DesignEditorExport::class.java.getResource("/cdn")!!.toURI()))

    /** The engine of the config's key stops again (after a start behind the licence check). */
    @JvmStatic
    fun stopTheConfigsEngine() {
        val engine = app.sdk.helpers.SdkUtils.getOrCreateEngine("")
        engine.running.value = false
        engine.nativeEngineId?.let { engine.coreApi.releaseEngine(it) }
    }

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
        val id = engine.coreApi.createEngine(-1, false, false)
        engine.nativeEngineId = id
        engine.running.value = true
        val scene = ask { BlockNativeApi.create(id, "//ly.img.ubq/scene", it) } as Int
        val page = ask { BlockNativeApi.create(id, "//ly.img.ubq/page", it) } as Int
        ask { BlockNativeApi.appendChild(id, scene, page, it) }
        ask { BlockNativeApi.setFloat(id, scene, "width", 400f, it) }
        ask { BlockNativeApi.setFloat(id, scene, "height", 300f, it) }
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
