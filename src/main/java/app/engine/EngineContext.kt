package app.engine

import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.editor.EditorNativeApi
import ly.img.engine.internal.api.scene.SceneNativeApi

/**
 * An API of the engine: the engine instance it calls into and the native API that it calls.
 * Every call first makes sure that the engine is still there to take it.
 */
open class EngineContext(val engine: EngineInstance, val nativeApi: Any?) {
    val instance: EngineInstance get() = engine

    val blockApi: BlockNativeApi get() = nativeApi as BlockNativeApi

    /** Fails when the engine is no longer running; called on the main thread. */
    fun checkAvailable() {
        check(engine.checkRunning()) { "Engine is unavailable." }
    }

    /** The scene of the engine, or null when it has none. */
    fun get(): Int? {
        checkAvailable()
        return (nativeApi as SceneNativeApi).findScene(engine.getEngineId())
    }

    /** The scene, or null when there is none or the engine cannot be asked. */
    fun safeFindById(): Int? = runCatching { get() }.getOrNull()

    fun saveToString(sceneId: Int, allowedSchemes: List<String>): String {
        checkAvailable()
        return (nativeApi as SceneNativeApi).saveToString(engine.getEngineId(), sceneId, allowedSchemes)
    }

    suspend fun loadFromString(scene: String): Int {
        checkAvailable()
        return (nativeApi as SceneNativeApi).loadFromString(engine.getEngineId(), scene)
    }

    fun unlockWithLicense(license: String) {
        checkAvailable()
        (nativeApi as EditorNativeApi).unlockWithLicense(engine.getEngineId(), license)
    }

    /** Drops what the native API holds for the engine; called while the engine stops. */
    fun release() {
        when (nativeApi) {
            BlockNativeApi -> BlockNativeApi.release(engine.getEngineId())
            EditorNativeApi -> EditorNativeApi.release(engine.getEngineId())
        }
    }
}
