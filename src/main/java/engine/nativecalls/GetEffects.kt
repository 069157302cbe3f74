package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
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
    engine.checkAvailable()
    // The list type must match this function's result because the handle wraps cont.
    val handle = BaseApi.NativeCallbackImpl<List<Int>, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.blockApi as BlockNativeApi).getEffects(
        scene.engine.getEngineId(),
        blockId,
        handle
    )
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    // Uses awaitValue like the scalar getters; 8 is this call's own literal.
    CallbackAwaiter.await(engine, instance.getEngineId(), handle.handle, 8, cont)
}
