/*
 * Fetches a block's stroke position as an Int, suspending until the native callback supplies it.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.core.CallbackHandlers
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.getStrokePosition(block: BlockRef, blockId: Int): Int {
    ensureReady()
    // The continuation is handed to both the callback and the awaiter, so the Int returned here is
    // whatever value resumes it.
    return suspendCancellableCoroutine<Int> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Int, Unit>(continuation, handler = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        api.getStrokePosition(block.instance.engineId, blockId, callback)
        instance.postPendingRender()

        CallbackAwaiter.awaitStrokeResult(this, instance.engineId, callback.getHandle(), 6, continuation)
    }
}
