package engine.nativecalls

import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

/**
 * Suspends until the native float write for the named property reports back.
 */
suspend fun setFloatCoroutine(
    engine: EngineContext,
    block: BlockRef,
    propertyId: Int,
    propertyName: String,
    value: Float,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        engine.checkAvailable()
        val nativeCallback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher)
        engine.blockApi.setFloat(
            block.instance.getEngineId(),
            propertyId,
            propertyName,
            value,
            nativeCallback,
        )
        EngineInstance.postPendingRender(engine.instance)
        // If cancelled, the pending native callback is freed, unless the engine has stopped or now
        // carries another id.
        continuation.invokeOnCancellation(
            ReleaseCallbackOnCancel(engine, engine.instance.getEngineId(), nativeCallback.handle)
        )
    }
}
