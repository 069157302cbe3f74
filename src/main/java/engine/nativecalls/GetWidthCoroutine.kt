package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.EngineContext as BlockApiContext
import app.engine.CallbackDispatcher as DefaultCallbackHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspends until the engine reports the block's width as a Float.
 */
suspend fun getWidthCoroutine(
    context: BlockApiContext,
    blockRef: BlockRef,
    blockId: Int,
): Float {
    return suspendCancellableCoroutine { continuation ->
        // checkAvailable runs before the callback is created and before the native request is issued.
        context.checkAvailable()
        val callback = NativeCallbackImpl<Float, Unit>(
            continuation,
            dispatcher = DefaultCallbackHandler
        )
        val engine = context.engine

        (context.blockApi as BlockNativeApi).getWidth(
            blockRef.engine.getEngineId(),
            blockId,
            callback
        )

        EngineInstance.postPendingRender(engine)

        // After suspending, continuation must
        // be resumed exactly once.
        CallbackAwaiter.await(
            context,
            engine.getEngineId(),
            callback.handle,
            18,
            continuation
        )
    }
}
