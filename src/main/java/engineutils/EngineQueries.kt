package engineutils

import app.scene.assets.EngineInstance
import engine.nativecalls.EngineBlockApi
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.scene.SceneNativeApi

// The engine queries that applying a library asset makes (app/asset/ApplyAssetSourceCoroutine.kt).

/** Suspends until the engine runs. */
suspend fun EngineInstance.waitForEngine() = awaitEngineStart()

/** Whether the scene is a video scene. */
fun EngineInstance.isVideo(): Boolean = SceneNativeApi.getMode(getEngineId()) == "Video"

/** The page in view, which a new block goes into. */
fun EngineInstance.getSelectedIndex(): Int = checkNotNull(SceneNativeApi.getCurrentPage(getEngineId())) { "The scene has no page." }

/** The first track of the scene's pages (the background track that a forced clip goes into), null when there is none. */
fun EngineBlockApi.findFirstVisible(): Int? = BlockNativeApi.findAllOfType(engine.getEngineId(), "//ly.img.ubq/track").firstOrNull()

/** The answer of a native call (the native API answers on the caller's thread). */
@Suppress("UNCHECKED_CAST")
internal fun <T> ask(request: (NativeCallback) -> Unit): T {
    var value: Any? = null
    var failure: String? = null
    request(object : NativeCallback {
        override fun onResult(result: Any?) { value = result }
        override fun onFailure(message: String) { failure = message }
    })
    failure?.let { throw IllegalStateException(it) }
    return value as T
}
