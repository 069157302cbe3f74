package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.EngineContext as BlockApiContext
import app.engine.CallbackDispatcher as DefaultCallbackHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspends until the engine reports the block's volume through the native callback.
 */
suspend fun getVolumeCoroutine(
    context: BlockApiContext,
    blockRef: BlockRef,
    blockId: Int,
): Float {
    return suspendCancellableCoroutine { continuation ->
        context.checkAvailable()
        val callback = NativeCallbackImpl<Float, Unit>(
            continuation,
            dispatcher = DefaultCallbackHandler
        )
        val engine = context.engine

        (context.blockApi as BlockNativeApi).getVolume(
            blockRef.engine.getEngineId(),
            blockId,
            callback
        )

        EngineInstance.postPendingRender(engine)

        // This returns either the Float directly or COROUTINE_SUSPENDED. In the second case,
        // continuation must be resumed exactly once.
        CallbackAwaiter.await(
            context,
            engine.getEngineId(),
            callback.handle,
            17,
            continuation
        )
    }
}
