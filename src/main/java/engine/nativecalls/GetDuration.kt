/*
 * Fetches a block's duration as a Double from the native block API. It binds the coroutine to a
 * callback, issues the request, posts a pending render and awaits the result.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.CallbackDispatcher
import app.scene.assets.EngineContext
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
    engine.prepare()
    val handle = BaseApi.NativeCallbackImpl<Double, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.api as BlockNativeApi).getDuration(
        scene.ref.nativeHandle(),
        blockId,
        handle
    )
    // Read after the native request, so its engineId is the one handed to the awaiter.
    val instance = engine.instance
    instance.postPendingRender()
    // Awaits the same handle whose continuation was bound above.
    CallbackAwaiter.awaitValue(engine, instance.engineId, handle.handle, 7, cont)
}
