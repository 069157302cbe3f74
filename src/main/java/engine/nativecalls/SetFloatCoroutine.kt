/*
 * Writes one float property of a block, addressed by both an id and a name. It suspends until the
 * engine's callback completes the continuation with Unit.
 */
package engine.nativecalls

import app.scene.engine.CallbackDispatcher
import app.scene.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

suspend fun setFloatCoroutine(
    engine: EngineContext,
    block: BlockRef,
    propertyId: Int,
    propertyName: String,
    value: Float,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        engine.checkReady()
        val nativeCallback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher)
        engine.api.setFloat(
            block.instance.engineId,
            propertyId,
            propertyName,
            value,
            nativeCallback,
        )
        engine.instance.postPendingRender()
        // The handle is released only while the engine is running and its id equals the one
        // captured when the call was issued.
        continuation.invokeOnCancellation(
            ReleaseCallbackOnCancel(engine, engine.instance.engineId, nativeCallback.handle)
        )
    }
}
