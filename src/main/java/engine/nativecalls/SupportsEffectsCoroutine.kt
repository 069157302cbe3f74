package engine.nativecalls

import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

/**
 * Suspends until the native effects-support query reports back.
 */
suspend fun supportsEffectsCoroutine(
    engine: EngineContext,
    block: BlockRef,
    propertyId: Int,
): Boolean {
    return suspendCancellableCoroutine<Boolean> { continuation ->
        engine.checkAvailable()
        val nativeCallback = BaseApi.NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher)
        engine.blockApi.supportsEffects(block.instance.getEngineId(), propertyId, nativeCallback)
        EngineInstance.postPendingRender(engine.instance)
        // Cancellation frees the native callback only while the same running engine that received
        // the call is still present.
        continuation.invokeOnCancellation(
            ReleaseCallbackOnCancel(engine, engine.instance.getEngineId(), nativeCallback.handle)
        )
    }
}
