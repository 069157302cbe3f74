package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns whether the given block is kept always on top.
 */
suspend fun IsAlwaysOnTop(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
): Boolean = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    // Wraps cont, so the first type argument must remain Boolean like the return type.
    val handle = BaseApi.NativeCallbackImpl<Boolean, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.blockApi as BlockNativeApi).isAlwaysOnTop(
        scene.engine.getEngineId(),
        blockId,
        handle
    )
    // Read once so render post and await share an instance.
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    CallbackAwaiter.await(engine, instance.getEngineId(), handle.handle, 28, cont)
}
