package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns the crop scale ratio of the given block.
 */
suspend fun GetCropScaleRatio(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
): Float = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    // Built before the native call, which takes it; the first type argument must stay Float,
    // matching the result.
    val handle = BaseApi.NativeCallbackImpl<Float, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.blockApi as BlockNativeApi).getCropScaleRatio(
        scene.engine.getEngineId(),
        blockId,
        handle
    )
    // Read once so both uses below see one instance.
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    CallbackAwaiter.await(engine, instance.getEngineId(), handle.handle, 6, cont)
}
