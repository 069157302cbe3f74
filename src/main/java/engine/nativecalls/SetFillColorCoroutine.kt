/*
 * Sets a block's solid fill color through the engine's callback-based API and suspends until the
 * native side confirms, resuming with Unit.
 */
package engine.nativecalls

import app.scene.engine.CallbackDispatcher
import app.scene.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.RGBAColor
import ly.img.engine.internal.api.BaseApi

suspend fun setFillColorCoroutine(
    engine: EngineContext,
    block: BlockRef,
    propertyId: Int,
    color: RGBAColor,
) {
    // No value is returned, so this only waits for completion. Cancellation frees the pending
    // native callback if the same engine is still running.
    suspendCancellableCoroutine<Unit> { continuation ->
        engine.checkReady()
        val nativeCallback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher)
        engine.api.setFillSolidColor(
            block.instance.engineId,
            propertyId,
            color,
            nativeCallback,
        )
        engine.instance.postPendingRender()
        continuation.invokeOnCancellation(
            ReleaseCallbackOnCancel(engine, engine.instance.engineId, nativeCallback.handle)
        )
    }
}
