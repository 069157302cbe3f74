/*
 * Queries whether a block stays pinned to the bottom of the stacking order. The call prepares the
 * engine, registers a Boolean callback bound to the coroutine, sends the native request, posts a
 * pending render and then awaits it.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.CallbackDispatcher
import app.scene.assets.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns whether the given block is kept always on bottom.
 */
suspend fun IsAlwaysOnBottom(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
): Boolean = suspendCancellableCoroutine { cont ->
    engine.prepare()
    // The continuation rides on this callback so the native answer resumes the caller.
    val handle = BaseApi.NativeCallbackImpl<Boolean, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.api as BlockNativeApi).isAlwaysOnBottom(
        scene.ref.nativeHandle(),
        blockId,
        handle
    )
    val instance = engine.instance
    instance.postPendingRender()
    // Waits on the handle of the callback created above.
    CallbackAwaiter.awaitBoolean(engine, instance.engineId, handle.handle, 27, cont)
}
