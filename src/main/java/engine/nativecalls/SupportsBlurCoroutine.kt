/*
 * Asks the native engine whether a block property supports blur and suspends until the callback
 * delivers the Boolean answer.
 */
package engine.nativecalls

import app.scene.engine.CallbackDispatcher
import app.scene.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

suspend fun supportsBlurCoroutine(
    engine: EngineContext,
    block: BlockRef,
    propertyId: Int,
): Boolean {
    return suspendCancellableCoroutine<Boolean> { continuation ->
        engine.checkReady()
        val nativeCallback = BaseApi.NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher)
        engine.api.supportsBlur(
            block.instance.engineId,
            propertyId,
            nativeCallback
        )
        engine.instance.postPendingRender()
        // If the coroutine is cancelled before the answer arrives, the pending callback is
        // released, but only while the engine with the captured id runs.
        continuation.invokeOnCancellation(
            ReleaseCallbackOnCancel(engine, engine.instance.engineId, nativeCallback.handle)
        )
    }
}
