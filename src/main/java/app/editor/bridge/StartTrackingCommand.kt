/*
 * Starts tracking for the scene and suspends until the native callback resumes the coroutine. No
 * awaiter is used here. Instead, cancelling the coroutine releases the callback through
 * ReleaseCallbackHandler.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl

/**
 * Start tracking in the engine; missing name or details are passed as empty strings.
 */
suspend fun EngineContext.startTracking(
    scope: EditorScope,
    id: String,
    name: String?,
    details: String?,
) {
    assertOwnership()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        // A null name or null details become empty strings, so the engine call always receives
        // strings.
        api.startTracking(scope.sceneId, id, name ?: "", details ?: "", callback)
        instance.postPendingRender()
        val callbackId = callback.getHandle()
        val engineId = instance.engineId
        // The handler keeps the engine id captured here. On cancellation, it releases the callback
        // only if that same instance is still running.
        continuation.invokeOnCancellation(ReleaseCallbackHandler(this, engineId, callbackId))
    }
}
