/*
 * Asks the native block API whether a block supports placeholder controls and suspends the caller
 * until a Boolean result arrives. Cancelling the caller is possible while it waits.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.supportsPlaceholderControls]. */
object SupportsPlaceholderControlsContinuation {
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, blockId: Int): Boolean {
        return suspendCancellableCoroutine { continuation ->
            engine.ensureReady()
            val callback = BaseApi.NativeCallbackImpl<Boolean, Unit>(continuation, handler = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // The native call receives the block reference's engine id, while the await below uses
            // engine.instance's id.
            blockApi.supportsPlaceholderControls(blockRef.instance.engineId, blockId, callback)
            val engineInstance = engine.instance
            engineInstance.postPendingRender()
            val pendingCallHandle = callback.handle
            // The handle passed here is the one read from this call's callback after the native
            // request was made.
            CallbackAwaiter.awaitBoolean(engine, engineInstance.engineId, pendingCallHandle, 17, continuation)
        }
    }
}
