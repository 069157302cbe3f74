/*
 * Sets or clears a block's always-on-top flag and suspends until the engine's callback reports
 * back.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.core.CallbackHandlers
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.setAlwaysOnTop(block: BlockRef, blockId: Int, alwaysOnTop: Boolean) {
    ensureReady()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, handler = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        // The flag is forwarded as given; this function adds no check against the block's current
        // state.
        api.setAlwaysOnTop(block.instance.engineId, blockId, alwaysOnTop, callback)
        instance.postPendingRender()

        CallbackAwaiter.awaitLayerOrderResult(this, instance.engineId, callback.getHandle(), 19, continuation)
    }
}
