/*
 * Sets or clears a block's always-on-bottom flag in the engine and suspends until the native
 * callback acknowledges the change.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.core.CallbackHandlers
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.setAlwaysOnBottom(
    block: BlockRef,
    blockId: Int,
    alwaysOnBottom: Boolean,
) {
    ensureReady()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, handler = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        api.setAlwaysOnBottom(block.instance.engineId, blockId, alwaysOnBottom, callback)
        instance.postPendingRender()

        // Waits through the layer-order awaiter, the same one setAlwaysOnTop uses, but with code
        // 18 instead of 19.
        CallbackAwaiter.awaitLayerOrderResult(this, instance.engineId, callback.getHandle(), 18, continuation)
    }
}
