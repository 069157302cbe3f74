/*
 * Gets the ids of the effect blocks applied to a block, suspending the coroutine until the native
 * callback delivers the list. Preparation, the request, the render post and the wait happen in
 * that order.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.CallbackDispatcher
import app.scene.assets.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Get a list of Effect block id's that are applied to the block
 */
suspend fun GetEffects(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
): List<Int> = suspendCancellableCoroutine { cont ->
    engine.prepare()
    // Typed as List<Int>, so the callback yields block ids rather than effect objects.
    val handle = BaseApi.NativeCallbackImpl<List<Int>, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.api as BlockNativeApi).getEffects(
        scene.ref.nativeHandle(),
        blockId,
        handle
    )
    val instance = engine.instance
    instance.postPendingRender()
    // awaitValue serves non-Boolean, non-Unit results such as this list.
    CallbackAwaiter.awaitValue(engine, instance.engineId, handle.handle, 8, cont)
}
