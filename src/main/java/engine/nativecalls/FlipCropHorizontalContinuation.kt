/*
 * Suspends until the native engine finishes flipping a block's crop horizontally: it checks
 * readiness, registers a callback bound to the coroutine, sends the request with the block's
 * engine id and value, posts a render, then passes the handle to the awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import engine.core.CallbackDispatcher
import engine.core.EngineContext

internal suspend fun flipCropHorizontal(
    engine: EngineContext,
    block: BlockRef,
    value: Int,
): Unit {
    return suspendCancellableCoroutine { cont ->
        engine.checkReady()
        val callback =
            BaseApi.NativeCallbackImpl<Unit, Unit>(
                continuation = cont,
                handler = CallbackDispatcher.handler,
            )

        (engine.nativeApi as BlockNativeApi).flipCropHorizontal(block.owner.engineId, value, callback)

        engine.instance.postPendingRender()
        CallbackAwaiter.awaitUnit(engine, engine.instance.engineId, callback.getHandle(), 27, cont)
    }
}
