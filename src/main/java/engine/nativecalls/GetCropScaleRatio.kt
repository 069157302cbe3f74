/*
 * Suspends while the native block API reports a block's crop scale ratio, using the same order of
 * steps as the other calls here: prepare, request, render, await.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.CallbackDispatcher
import app.scene.assets.EngineContext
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
    engine.prepare()
    // Float must match both the native result and the awaitValue call below.
    val handle = BaseApi.NativeCallbackImpl<Float, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.api as BlockNativeApi).getCropScaleRatio(
        scene.ref.nativeHandle(),
        blockId,
        handle
    )
    val instance = engine.instance
    instance.postPendingRender()
    // Passes the engine's id and the id of the callback created above.
    CallbackAwaiter.awaitValue(engine, instance.engineId, handle.handle, 6, cont)
}
