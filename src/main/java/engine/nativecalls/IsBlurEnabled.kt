/*
 * Reports whether blur is enabled on a block, suspending until the native block API answers
 * through a callback. The steps run in a fixed order: prepare, create the callback, request, post
 * the render, await.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.CallbackDispatcher
import app.scene.assets.EngineContext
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
    engine.prepare()
    // Carries the continuation so the Boolean answer reaches the suspended caller.
    val handle = BaseApi.NativeCallbackImpl<Boolean, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.api as BlockNativeApi).isBlurEnabled(
        scene.ref.nativeHandle(),
        blockId,
        handle
    )
    val instance = engine.instance
    instance.postPendingRender()
    // Uses the handle created above, not a new one.
    CallbackAwaiter.awaitBoolean(engine, instance.engineId, handle.handle, 29, cont)
}
