/*
 * Reads the editor's tracking metadata from the native engine and suspends until a
 * TrackingMetadata object arrives. run checks the engine, binds a result callback to the
 * continuation, asks the editor for the session's metadata, validates the instance, and hands the
 * callback handle to CallbackAwaiter, which resumes the coroutine with the value.
 */
package app.editor.bridge

import app.imaging.CallbackAwaiter
import engine.EngineContext
import engine.NativeCallbacks
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi
import ly.img.engine.internal.model.TrackingMetadata
import app.scene.assets.EngineInstance

internal class GetTrackingMetadataCoroutine(
    private val engine: EngineContext,
    private val source: EditorScope,
) {
    suspend fun run(): TrackingMetadata = suspendCancellableCoroutine { continuation ->
        engine.ensureValid()
        // The result type given here must match what the native callback delivers, or resuming
        // fails.
        val completion = NativeCallbackImpl<TrackingMetadata, Unit>(continuation, null, null, NativeCallbacks.forResult)
        (engine.editor as EditorNativeApi).getTrackingMetadata(source.session.engineId, completion)
        val instance = engine.instance
        EngineInstance.validate(instance)
        val handle = completion.handle
        // Hands the pending native callback over to the continuation
        CallbackAwaiter.await(engine, instance.engineId, handle, 14, continuation)
    }
}
