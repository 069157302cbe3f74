/*
 * Asks the native block API whether a block supports opacity and suspends the caller until a
 * Boolean answer is delivered through the callback's continuation.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.supportsOpacity]. */
object SupportsOpacityContinuation {
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, blockId: Int): Boolean {
        return suspendCancellableCoroutine { continuation ->
            engine.ensureReady()
            val callback = BaseApi.NativeCallbackImpl<Boolean, Unit>(continuation, handler = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // Only the block reference's engine id and blockId are sent; the answer is returned
            // asynchronously.
            blockApi.supportsOpacity(blockRef.instance.engineId, blockId, callback)
            val engineInstance = engine.instance
            engineInstance.postPendingRender()
            val pendingCallHandle = callback.handle
            // awaitBoolean uses the same continuation as the callback, so invoke returns the
            // Boolean it receives.
            CallbackAwaiter.awaitBoolean(engine, engineInstance.engineId, pendingCallHandle, 16, continuation)
        }
    }
}
