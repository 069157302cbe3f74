/*
 * Wraps the engine's callback-based blur getter as a suspend call. The native callback carries the
 * continuation, so the caller resumes with the Int the engine delivers.
 */
package engine.nativecalls

import app.scene.engine.CallbackDispatcher
import app.scene.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

suspend fun getBlurCoroutine(
    engine: EngineContext,
    block: BlockRef,
    propertyId: Int,
): Int {
    return suspendCancellableCoroutine<Int> { continuation ->
        engine.checkReady()
        val nativeCallback = BaseApi.NativeCallbackImpl<Int, Unit>(continuation, dispatcher = CallbackDispatcher)
        engine.api.getBlur(
            block.instance.engineId,
            propertyId,
            nativeCallback
        )
        engine.instance.postPendingRender()
        // Registered after the native call, once the handle exists. On cancel, the handle is freed
        // only if the engine is running and its id still matches the one captured here.
        continuation.invokeOnCancellation(
            ReleaseCallbackOnCancel(engine, engine.instance.engineId, nativeCallback.handle)
        )
    }
}
