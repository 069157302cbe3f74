/*
 * Fetches a block's time offset as a Double from the native block API. It suspends the caller
 * until the value is delivered through the continuation held by the callback and CallbackAwaiter.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.getTimeOffset]. */
object GetTimeOffsetContinuation {
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, blockId: Int): Double {
        return suspendCancellableCoroutine { continuation ->
            engine.ensureReady()
            val callback = BaseApi.NativeCallbackImpl<Double, Unit>(continuation, handler = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            blockApi.getTimeOffset(blockRef.instance.engineId, blockId, callback)
            val engineInstance = engine.instance
            engineInstance.postPendingRender()
            val pendingCallHandle = callback.handle
            // The await uses the engine id of engine.instance, while the native call above used
            // the block reference's instance id.
            CallbackAwaiter.awaitDouble(engine, engineInstance.engineId, pendingCallHandle, 13, continuation)
        }
    }
}
