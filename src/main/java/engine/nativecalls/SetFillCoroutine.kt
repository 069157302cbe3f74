package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.EngineContext as BlockApiContext
import app.engine.CallbackDispatcher as DefaultCallbackHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns once the engine has finished the fill change. No value is produced.
 */
suspend fun setFillCoroutine(
    context: BlockApiContext,
    blockRef: BlockRef,
    blockId: Int,
    fill: Int,
) {
    return suspendCancellableCoroutine { continuation ->
        // checkAvailable runs before the callback is created and before anything is sent to the
        // engine.
        context.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = DefaultCallbackHandler
        )
        val engine = context.engine

        (context.blockApi as BlockNativeApi).setFill(
            blockRef.engine.getEngineId(),
            blockId,
            fill,
            callback
        )

        EngineInstance.postPendingRender(engine)

        // This returns Unit directly or COROUTINE_SUSPENDED. Once suspended, continuation must be
        // resumed exactly once.
        CallbackAwaiter.await(
            context,
            engine.getEngineId(),
            callback.handle,
            0,
            continuation
        )
    }
}
