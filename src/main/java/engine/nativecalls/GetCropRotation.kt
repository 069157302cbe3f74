package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns the crop rotation of the given block.
 */
suspend fun GetCropRotation(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
): Float = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    // Wraps cont, so the first type argument must stay Float, this function's result type.
    val handle = BaseApi.NativeCallbackImpl<Float, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.blockApi as BlockNativeApi).getCropRotation(
        scene.engine.getEngineId(),
        blockId,
        handle
    )
    // Read once so the render post and engine id use one instance.
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    CallbackAwaiter.await(engine, instance.getEngineId(), handle.handle, 5, cont)
}
