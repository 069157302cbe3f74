/*
 * Sends tracking metadata for the scene to the engine, requests a render, and suspends until the
 * native callback is handled through CallbackAwaiter.awaitUpdateCallback. This is the same wait
 * the setting commands use.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.model.TrackingMetadata

/**
 * Set tracking metadata in the engine.
 */
suspend fun EngineContext.setTrackingMetadata(scope: EditorScope, metadata: TrackingMetadata) {
    assertOwnership()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        // The metadata object goes to the engine as is. The callback handle read next is what the
        // awaiter waits on.
        api.setTrackingMetadata(scope.sceneId, metadata, callback)
        instance.postPendingRender()
        val callbackId = callback.getHandle()
        CallbackAwaiter.awaitUpdateCallback(
            context = this, sceneId = instance.engineId, callbackId =
                callbackId,
            index = 29,
            continuation = continuation,
        )
    }
}
