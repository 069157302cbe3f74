/*
 * Destroys a block through the native block API and suspends the caller until the outcome comes
 * back, so the coroutine resumes only after the engine has handled the request.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.core.CallbackHandlers
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.destroyBlock(block: BlockRef, blockId: Int) {
    // Runs before suspending, so no native callback is created until it returns.
    ensureReady()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, handler = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        api.destroy(block.instance.engineId, blockId, callback)
        instance.postPendingRender()

        CallbackAwaiter.awaitHierarchyResult(this, instance.engineId, callback.getHandle(), 19, continuation)
    }
}
