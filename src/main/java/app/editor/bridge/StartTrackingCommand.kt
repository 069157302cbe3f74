package app.editor.bridge

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/**
 * Start tracking in the engine; missing name or details are passed as empty strings.
 */
suspend fun EngineContext.startTracking(
    scope: EngineContext,
    id: String,
    name: String?,
    details: String?,
) {
    checkAvailable()
    // No awaiter is registered here; the coroutine resumes only through the callback, and
    // cancellation only releases it.
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        (nativeApi as EditorNativeApi).startTracking(scope.instance.getEngineId(), id, name ?: "", details ?: "", callback)
        EngineInstance.postPendingRender(instance)
        val callbackId = callback.handle
        // The engine id is captured now so that release on cancellation happens only if this same
        // instance is still current.
        val engineId = instance.getEngineId()
        continuation.invokeOnCancellation(ReleaseCallbackHandler(this, engineId, callbackId))
    }
}
