/*
 * Wraps the engine's callback-based boolean getter as a suspend call that resumes with the native
 * result. Unlike the other calls here, it frees the callback on cancellation with an inline lambda
 * that applies the same running and engine-id checks.
 */
package engine.nativecalls

import app.scene.engine.CallbackDispatcher
import app.scene.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

suspend fun getBooleanCoroutine(
    engine: EngineContext,
    block: BlockRef,
    propertyId: Int,
    propertyName: String,
): Boolean {
    return suspendCancellableCoroutine<Boolean> { continuation ->
        engine.checkReady()
        val nativeCallback = BaseApi.NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher)
        engine.api.getBoolean(
            block.instance.engineId,
            propertyId,
            propertyName,
            nativeCallback,
        )
        engine.instance.postPendingRender()
        // Handle and id are captured now, so the cancel handler compares against the id current at
        // call time rather than whatever engineId holds later.
        val handle = nativeCallback.handle
        val blockId = engine.instance.engineId
        continuation.invokeOnCancellation {
            if (engine.instance.isRunning && blockId == engine.instance.engineId) {
                engine.instance.coreApi.releaseCallback(blockId, handle)
            }
        }
    }
}
