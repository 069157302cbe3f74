/*
 * Suspends until the native engine reports through its callback whether a block property supports
 * effects, and returns that Boolean.
 */
package engine.nativecalls

import app.scene.engine.CallbackDispatcher
import app.scene.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

suspend fun supportsEffectsCoroutine(
    engine: EngineContext,
    block: BlockRef,
    propertyId: Int,
): Boolean {
    return suspendCancellableCoroutine<Boolean> { continuation ->
        engine.checkReady()
        val nativeCallback = BaseApi.NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher)
        engine.api.supportsEffects(block.instance.engineId, propertyId, nativeCallback)
        engine.instance.postPendingRender()
        // Cancellation frees the native callback handle. It skips the release when the engine has
        // stopped or its engineId differs from the captured one.
        continuation.invokeOnCancellation(
            ReleaseCallbackOnCancel(engine, engine.instance.engineId, nativeCallback.handle)
        )
    }
}
