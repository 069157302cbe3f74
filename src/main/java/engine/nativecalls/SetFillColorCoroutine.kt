package engine.nativecalls

import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.RGBAColor
import ly.img.engine.internal.api.BaseApi

/**
 * Suspends until the native fill call reports back through its callback.
 */
suspend fun setFillColorCoroutine(
    engine: EngineContext,
    block: BlockRef,
    propertyId: Int,
    color: RGBAColor,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        engine.checkAvailable()
        val nativeCallback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher)
        engine.blockApi.setFillSolidColor(
            block.instance.getEngineId(),
            propertyId,
            color,
            nativeCallback,
        )
        EngineInstance.postPendingRender(engine.instance)
        // Registered after the native call, so cancelling frees the callback handle under the
        // engine id captured at this point.
        continuation.invokeOnCancellation(
            ReleaseCallbackOnCancel(engine, engine.instance.getEngineId(), nativeCallback.handle)
        )
    }
}
