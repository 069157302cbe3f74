package app.editor.bridge

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi
import ly.img.engine.internal.model.TrackingMetadata

/**
 * Set tracking metadata in the engine.
 */
suspend fun EngineContext.setTrackingMetadata(scope: EngineContext, metadata: TrackingMetadata) {
    // Ownership is checked before suspending, so nothing is sent to the engine when the check
    // fails.
    checkAvailable()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        (nativeApi as EditorNativeApi).setTrackingMetadata(scope.instance.getEngineId(), metadata, callback)
        EngineInstance.postPendingRender(instance)
        // The handle and the engine id at issue time go to the update awaiter, which resumes this
        // coroutine when the matching reply arrives.
        val callbackId = callback.handle
        CallbackAwaiter.await(
            context = this, engineId = instance.getEngineId(), handle =
                callbackId,
            method = 29,
            continuation = continuation,
        )
    }
}
