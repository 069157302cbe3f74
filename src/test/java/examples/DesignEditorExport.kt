package examples

import android.net.Uri
import appcontext.ApplicationContextHolder
import ly.img.editor.flutter.plugin.activity.EditorActivity
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The design editor start from behind the engine's licence check (no key ships, so the screen's
 * canvas starts no engine): the config's engine standing as started with no scene (the preset's
 * onCreate loads its own once the canvas is ready), one edit through the running screen (a block
 * selected through the engine, the inspector's stroke width) and the preset's export of the loaded
 * scene, handing its result to the activity.
 */
object DesignEditorExport {
    /** The screen's view model (kept in the activity's store), once its scene has loaded (the looper idled until then). */
    private fun loaded(activity: EditorActivity): app.editor.state.EditorViewModel {
        val controller = androidx.lifecycle.ViewModelProvider(activity.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {})
            .get(app.editor.state.EditorViewModel::class.java)
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.isLoading.value as Boolean && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return controller
    }

    /**
     * One edit from the panels, behind the licence check: the scene's greeting text is selected
     * through the engine (as a tap on the canvas selects it) and the inspector's stroke width 4 goes
     * through the screen's view model; gives the block's stroke width in the engine and whether an
     * undo step was made.
     */
    @JvmStatic
    fun edit(activity: EditorActivity): String {
        val controller = loaded(activity)
        val engine = controller.engine
        val block = app.assets.getGreetingBlock(engine)
        BlockNativeApi.setSelected(engine.getEngineId(), block, true, object : NativeCallback {
            override fun onResult(result: Any?) {}
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        shadowOf(Looper.getMainLooper()).idle()
        controller.onEvent(app.editor.OnChangeStrokeWidth(4f))
        return "stroke/width " + engine.blockApi.getFloatPropertyByName(block, "stroke/width") + ", undo step: " + engine.editorApi.canUndo()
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
     * The config's base URI: the asset server's stand-in on this machine (stubs/assetserver, one
     * content.json a source; the assets' address can't be reached here), whose sources the editor
     * loads with the preset's scene.
     */
    @JvmStatic
    fun assetsBaseUri(): Uri = Uri.fromFile(java.io.File("stubs/assetserver").absoluteFile)

    /** The engine of the config's key stops again (after a start behind the licence check). */
    @JvmStatic
    fun stopTheConfigsEngine() {
        val engine = app.sdk.helpers.SdkUtils.getOrCreateEngine("")
        engine.running.value = false
        engine.nativeEngineId?.let { engine.coreApi.releaseEngine(it) }
    }

    /**
     * The preset's export of the scene that the screen loaded: OnExport through the running screen's
     * view model; the looper is idled until the activity finishes with the result.
     */
    @JvmStatic
    fun export(activity: EditorActivity) {
        loaded(activity).onEvent(app.editor.OnExport.INSTANCE)
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
