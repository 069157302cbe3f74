/*
 * Fetches a block's stroke corner geometry as an Int and suspends the caller until the engine's
 * callback returns it. The flow matches the stroke colour read except for the result type and the
 * code given to the awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.core.CallbackHandlers
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.getStrokeCornerGeometry(block: BlockRef, blockId: Int): Int {
    ensureReady()
    return suspendCancellableCoroutine<Int> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Int, Unit>(continuation, handler = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        api.getStrokeCornerGeometry(block.instance.engineId, blockId, callback)
        instance.postPendingRender()

        CallbackAwaiter.awaitStrokeResult(this, instance.engineId, callback.getHandle(), 5, continuation)
    }
}
