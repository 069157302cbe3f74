/*
 * Asks the engine to enter the group given by groupId and suspends until the native callback
 * completes. The group id goes where the other block calls pass a block id.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.core.CallbackHandlers
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.enterGroup(block: BlockRef, groupId: Int) {
    ensureReady()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, handler = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        api.enterGroup(block.instance.engineId, groupId, callback)
        // Requested after the native call is issued and before the wait begins.
        instance.postPendingRender()

        CallbackAwaiter.awaitHierarchyResult(this, instance.engineId, callback.getHandle(), 21, continuation)
    }
}
