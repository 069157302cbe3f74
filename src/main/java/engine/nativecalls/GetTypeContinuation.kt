/*
 * Suspends until the native engine reports the type of the block with the given id, routing the
 * reply through a callback that resumes the coroutine.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import engine.core.CallbackDispatcher
import engine.core.EngineContext

internal suspend fun getType(
    engine: EngineContext,
    block: BlockRef,
    blockId: Int,
): String? {
    return suspendCancellableCoroutine { cont ->
        engine.checkReady()
        val callback =
            BaseApi.NativeCallbackImpl<String, Unit>(
                continuation = cont,
                handler = CallbackDispatcher.handler,
            )

        (engine.nativeApi as BlockNativeApi).getType(block.owner.engineId, blockId, callback)

        engine.instance.postPendingRender()
        CallbackAwaiter.awaitResult(engine, engine.instance.engineId, callback.getHandle(), 15, cont)
    }
}
