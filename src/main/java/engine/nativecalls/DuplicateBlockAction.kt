/*
 * Duplicates a block in the engine and suspends until the result arrives. It returns the Int
 * carried by the native callback, which is typed Int here rather than Unit.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.core.CallbackHandlers
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.duplicateBlock(block: BlockRef, blockId: Int): Int {
    ensureReady()
    return suspendCancellableCoroutine<Int> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Int, Unit>(continuation, handler = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        api.duplicate(block.instance.engineId, blockId, callback)
        instance.postPendingRender()

        // This is the same wait as destroyBlock and enterGroup; only the code passed, 20 here,
        // differs.
        CallbackAwaiter.awaitHierarchyResult(this, instance.engineId, callback.getHandle(), 20, continuation)
    }
}
