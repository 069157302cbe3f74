package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns whether the given block is kept always on bottom.
 */
suspend fun IsAlwaysOnBottom(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
): Boolean = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    // Wraps cont; keep the first type argument Boolean, matching this function's return type.
    val handle = BaseApi.NativeCallbackImpl<Boolean, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.blockApi as BlockNativeApi).isAlwaysOnBottom(
        scene.engine.getEngineId(),
        blockId,
        handle
    )
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    // awaitBoolean matches the Boolean result; 27 is used by no other call here.
    CallbackAwaiter.await(engine, instance.getEngineId(), handle.handle, 27, cont)
}
