/*
 * Shows or hides a block through the native block API and suspends until the engine's callback
 * confirms the change.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.core.CallbackHandlers
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.setVisible(block: BlockRef, blockId: Int, visible: Boolean) {
    ensureReady()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, handler = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        api.setVisible(block.instance.engineId, blockId, visible, callback)
        instance.postPendingRender()

        // Shares the property awaiter with setTypeface and setVolume; each passes its own code, 8
        // here.
        CallbackAwaiter.awaitPropertyResult(this, instance.engineId, callback.getHandle(), 8, continuation)
    }
}
