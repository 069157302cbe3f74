/*
 * Fetches a block's trim offset as a Double from the native block API. It suspends the caller
 * until the continuation shared by the callback and CallbackAwaiter is resumed.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.getTrimOffset]. */
object GetTrimOffsetContinuation {
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, blockId: Int): Double {
        return suspendCancellableCoroutine { continuation ->
            engine.ensureReady()
            val callback = BaseApi.NativeCallbackImpl<Double, Unit>(continuation, handler = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // Only the block reference's engine id and blockId are sent; the offset comes back
            // through the callback.
            blockApi.getTrimOffset(blockRef.instance.engineId, blockId, callback)
            val engineInstance = engine.instance
            engineInstance.postPendingRender()
            val pendingCallHandle = callback.handle
            // awaitDouble is given the same continuation as the callback, so the awaited value is
            // what invoke returns.
            CallbackAwaiter.awaitDouble(engine, engineInstance.engineId, pendingCallHandle, 14, continuation)
        }
    }
}
