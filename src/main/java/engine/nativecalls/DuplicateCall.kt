/*
 * A suspending wrapper around the native duplicate call: the engine is prepared, the call is sent
 * with a callback bound to this coroutine's continuation, a pending render is posted, and
 * CallbackAwaiter is given the callback's handle to wait on.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Duplicates the block: the engine answers with the copy's id (placed after the block in its parent). */
suspend fun duplicate(engine: EngineContext, block: BlockRef, blockId: Int): Int =
    suspendCancellableCoroutine { continuation ->
        engine.prepare()
        val callback = BaseApi.NativeCallbackImpl<Int, Unit>(continuation, dispatcher = CallbackDispatcher)
        (engine.nativeApi as BlockNativeApi).duplicate(block.id.engineId, blockId, callback)
        val instance = engine.instance
        EngineInstance.postPendingRender(instance)
        // The awaiter gets the same callback handle and continuation that the native call was
        // given.
        CallbackAwaiter.awaitCreate(engine, instance.engineId, callback.handle, 9, continuation)
    }
