package app.engine

import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.block.BlockNativeApi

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
}
