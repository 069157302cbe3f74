/*
 * Sets a block's volume in the engine and suspends the caller until the native callback completes.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.core.CallbackHandlers
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.setVolume(block: BlockRef, blockId: Int, volume: Float) {
    ensureReady()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, handler = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        // The Float is forwarded as given; this function applies no clamping or range check.
        api.setVolume(block.instance.engineId, blockId, volume, callback)
        instance.postPendingRender()

        CallbackAwaiter.awaitPropertyResult(this, instance.engineId, callback.getHandle(), 9, continuation)
    }
}
