package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns whether blur is enabled for the given block.
 */
suspend fun IsBlurEnabled(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
): Boolean = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    // Wraps cont; the first type argument stays Boolean to match the result.
    val handle = BaseApi.NativeCallbackImpl<Boolean, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.blockApi as BlockNativeApi).isBlurEnabled(
        scene.engine.getEngineId(),
        blockId,
        handle
    )
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    // awaitBoolean fits the Boolean result; 29 is not passed by any other call here.
    CallbackAwaiter.await(engine, instance.getEngineId(), handle.handle, 29, cont)
}
