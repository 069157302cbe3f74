/*
 * Sets a block's trim length through the native block API and suspends until the Unit completion
 * arrives through the callback.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.context.CallbackDispatcher
import engine.context.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Sets the total length for the trim.
 */
suspend fun setTrimLength(engine: EngineContext, block: BlockRef, blockId: Int, length: Double): Unit =
    suspendCancellableCoroutine { cont ->
        engine.prepare()
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher)
        (engine.nativeApi as BlockNativeApi).setTrimLength(block.id.engineId, blockId, length, callback)
        val instance = engine.instance
        EngineInstance.postPendingRender(instance)
        // Uses awaitSet, the same variant that setTrimOffset uses.
        CallbackAwaiter.awaitSet(engine, instance.engineId, callback.handle, 5, cont)
    }
