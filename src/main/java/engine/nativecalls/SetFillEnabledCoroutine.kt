package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.EngineContext as BlockApiContext
import app.engine.CallbackDispatcher as DefaultCallbackHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns once the engine has applied the enabled flag to the block's fill.
 */
suspend fun setFillEnabledCoroutine(
    context: BlockApiContext,
    blockRef: BlockRef,
    blockId: Int,
    enabled: Boolean,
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

        (context.blockApi as BlockNativeApi).setFillEnabled(
            blockRef.engine.getEngineId(),
            blockId,
            enabled,
            callback
        )

        EngineInstance.postPendingRender(engine)

        // Once suspended, continuation must be
        // resumed exactly once.
        CallbackAwaiter.await(
            context,
            engine.getEngineId(),
            callback.handle,
            1,
            continuation
        )
    }
}
