/*
 * Reads a block's crop rotation from the native block API as a suspending call. It prepares the
 * engine, registers a callback tied to the coroutine, sends the request, posts a pending render,
 * and then waits on that callback's handle.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.CallbackDispatcher
import app.scene.assets.EngineContext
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
    engine.prepare()
    // The continuation is handed to this callback, so the Float result can resume the caller.
    val handle = BaseApi.NativeCallbackImpl<Float, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.api as BlockNativeApi).getCropRotation(
        scene.ref.nativeHandle(),
        blockId,
        handle
    )
    val instance = engine.instance
    instance.postPendingRender()
    CallbackAwaiter.awaitValue(engine, instance.engineId, handle.handle, 5, cont)
}
