package engine.nativecalls

import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

/**
 * Suspends until the native blur query answers through its callback.
 */
suspend fun getBlurCoroutine(
    engine: EngineContext,
    block: BlockRef,
    propertyId: Int,
): Int {
    return suspendCancellableCoroutine<Int> { continuation ->
        engine.checkAvailable()
        val nativeCallback = BaseApi.NativeCallbackImpl<Int, Unit>(continuation, dispatcher = CallbackDispatcher)
        engine.blockApi.getBlur(
            block.instance.getEngineId(),
            propertyId,
            nativeCallback
        )
        EngineInstance.postPendingRender(engine.instance)
        // The id is captured at call time. A later engine with another id makes the cancellation
        // release a no-op.
        continuation.invokeOnCancellation(
            ReleaseCallbackOnCancel(engine, engine.instance.getEngineId(), nativeCallback.handle)
        )
    }
}
