/*
 * Queries whether a block stays pinned to the top of the stacking order. It uses the same pattern
 * as the other calls here: the engine is prepared, the request carries a callback bound to the
 * coroutine, a render is posted, and the result is awaited.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.CallbackDispatcher
import app.scene.assets.EngineContext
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
    engine.prepare()
    // The Boolean type must agree with awaitBoolean below.
    val handle = BaseApi.NativeCallbackImpl<Boolean, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.api as BlockNativeApi).isAlwaysOnTop(
        scene.ref.nativeHandle(),
        blockId,
        handle
    )
    val instance = engine.instance
    instance.postPendingRender()
    // Ties the wait to this engine instance and this callback's handle.
    CallbackAwaiter.awaitBoolean(engine, instance.engineId, handle.handle, 28, cont)
}
