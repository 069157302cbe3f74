/*
 * Undoes the last operation for the scene and suspends until the native callback resumes the
 * coroutine. If the coroutine is cancelled first, the pending callback is released.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl

/**
 * Undo the last operation.
 */
suspend fun EngineContext.undo(scope: EditorScope) {
    assertOwnership()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        api.undo(scope.sceneId, callback)
        instance.postPendingRender()
        val callbackId = callback.getHandle()
        val engineId = instance.engineId
        // The release is skipped if the engine stopped or was replaced after this point.
        continuation.invokeOnCancellation(ReleaseCallbackHandler(this, engineId, callbackId))
    }
}
