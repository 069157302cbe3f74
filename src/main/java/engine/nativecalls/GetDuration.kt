package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns the duration of the given block.
 */
suspend fun GetDuration(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
): Double = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    // Double, not Float as in the crop getters; the handle wraps cont, so this must match the
    // result type.
    val handle = BaseApi.NativeCallbackImpl<Double, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.blockApi as BlockNativeApi).getDuration(
        scene.engine.getEngineId(),
        blockId,
        handle
    )
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    // The literal 7 is unique to this call among those here.
    CallbackAwaiter.await(engine, instance.getEngineId(), handle.handle, 7, cont)
}
