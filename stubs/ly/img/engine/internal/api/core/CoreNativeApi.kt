package ly.img.engine.internal.api.core

import ly.img.engine.internal.api.editor.EditorNativeApi

import android.view.Surface
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Stands in for the engine's native core API: engines by id, the context that they render into
 * (nothing is drawn; each frame is done at once), and releasing what the engine holds for a
 * callback or a subscription.
 */
object CoreNativeApi {
    private var lastEngineId = 0
    private val engines = HashSet<Int>()
    private val contexts = HashSet<Int>()
    private val textListeners = HashMap<Int, NativeCallback>()

    fun createEngine(sceneId: Int, video: Boolean, debug: Boolean): Int {
        val id = ++lastEngineId
        engines.add(id)
        return id
    }

    fun releaseEngine(engineId: Int) {
        contexts.remove(engineId)
        textListeners.remove(engineId)
        engines.remove(engineId)
    }

    fun bindOffscreenContext(engineId: Int, width: Int, height: Int): Boolean = bind(engineId)

    fun bindSurfaceContext(engineId: Int, surface: Surface, width: Int, height: Int): Boolean = bind(engineId)

    private fun bind(engineId: Int): Boolean {
        if (engineId !in engines) return false
        contexts.add(engineId)
        return true
    }

    fun releaseContext(engineId: Int): Boolean = contexts.remove(engineId)

    /** True: the frame is complete, no further frame is needed. */
    fun renderFrame(engineId: Int, width: Int, height: Int, timeSeconds: Float): Boolean = engineId in contexts

    fun update(engineId: Int): Boolean = engineId in engines

    fun registerTextChanges(engineId: Int, callback: NativeCallback) {
        textListeners[engineId] = callback
    }

    /**
     * Text input: the stand-in edits no text itself, so a selection, key, deletion or replacement changes nothing, and
     * leaving text input mode reports "no text being edited" (null) to the registered listener.
     */
    fun setTextSelection(engineId: Int, start: Int, end: Int) {
    }

    fun handleTextInputKey(engineId: Int, key: String) {
    }

    fun deleteText(engineId: Int, start: Int, end: Int) {
    }

    fun replaceText(engineId: Int, start: Int, end: Int, text: String) {
    }

    fun exitTextInputMode(engineId: Int) {
        textListeners[engineId]?.onResult(null)
    }

    fun unregisterTextChanges(engineId: Int) {
        textListeners.remove(engineId)
    }

    /** Touches: the stand-in draws nothing, so a gesture changes nothing. */
    private fun touch(engineId: Int, vararg values: Any?) {
    }

    fun touchDown(engineId: Int, x: Float, y: Float, time: Long) = touch(engineId, "down", x, y, time)
    fun touchMove(engineId: Int, x: Float, y: Float, time: Long) = touch(engineId, "move", x, y, time)
    fun touchUp(engineId: Int, x: Float, y: Float, time: Long) = touch(engineId, "up", x, y, time)
    fun touchPanDown(engineId: Int, translation: Pair<Float, Float>, pointers: List<*>, time: Long) = touch(engineId, "panDown", translation, pointers, time)
    fun touchPanMove(engineId: Int, translation: Pair<Float, Float>, pointers: List<*>, time: Long) = touch(engineId, "panMove", translation, pointers, time)
    fun touchPanUp(engineId: Int, translation: Pair<Float, Float>, pointers: List<*>, time: Long) = touch(engineId, "panUp", translation, pointers, time)
    fun touchPinchDown(engineId: Int, scale: Float, pointers: List<*>, time: Long) = touch(engineId, "pinchDown", scale, pointers, time)
    fun touchPinchMove(engineId: Int, scale: Float, pointers: List<*>, time: Long) = touch(engineId, "pinchMove", scale, pointers, time)
    fun touchPinchUp(engineId: Int, scale: Float, pointers: List<*>, time: Long) = touch(engineId, "pinchUp", scale, pointers, time)
    fun touchRotateDown(engineId: Int, angle: Float, pointers: List<*>, time: Long) = touch(engineId, "rotateDown", angle, pointers, time)
    fun touchRotateMove(engineId: Int, angle: Float, pointers: List<*>, time: Long) = touch(engineId, "rotateMove", angle, pointers, time)
    fun touchRotateUp(engineId: Int, angle: Float, pointers: List<*>, time: Long) = touch(engineId, "rotateUp", angle, pointers, time)

    /** The stand-in answers each request at once; a thumbnail sequence is cancelled on its own. */
    fun releaseCallback(engineId: Int, handle: Int) {
    }

    fun releaseSubscription(engineId: Int, subscription: Int) {
        BlockNativeApi.releaseSubscription(engineId, subscription)
        BlockNativeApi.releaseActiveSceneListener(engineId, subscription)
        EditorNativeApi.releaseSubscription(engineId, subscription)
    }
}
