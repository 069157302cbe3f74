package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Checks if an action on the block is allowed under the provided scope.
 */
suspend fun IsAllowedByScope(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
    scope: String,
): Boolean = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    // Wraps cont, so the first type argument must stay Boolean, the result type.
    val handle = BaseApi.NativeCallbackImpl<Boolean, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.blockApi as BlockNativeApi).isAllowedByScope(
        scene.engine.getEngineId(),
        blockId,
        scope,
        handle
    )
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    // Each call in this package passes its own literal here; this one uses 26.
    CallbackAwaiter.await(engine, instance.getEngineId(), handle.handle, 26, cont)
}
