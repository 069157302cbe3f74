/*
 * Sets a block's trim offset through the native block API. It follows the same order as
 * setTrimLength: prepare, native call, pending render, then await.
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
 * Sets the offset for the trim.
 */
suspend fun setTrimOffset(engine: EngineContext, block: BlockRef, blockId: Int, offset: Double): Unit =
    suspendCancellableCoroutine { cont ->
        engine.prepare()
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher)
        (engine.nativeApi as BlockNativeApi).setTrimOffset(block.id.engineId, blockId, offset, callback)
        val instance = engine.instance
        EngineInstance.postPendingRender(instance)
        // Suspension ends when the continuation is resumed, and the awaiter receives both the
        // continuation and the callback handle.
        CallbackAwaiter.awaitSet(engine, instance.engineId, callback.handle, 6, cont)
    }
