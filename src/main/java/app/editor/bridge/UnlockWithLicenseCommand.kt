/*
 * Unlocks the engine with a license string and suspends until the native callback resumes the
 * coroutine. Cancelling the coroutine releases the pending callback instead of leaving it
 * registered.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl

/**
 * Unlock the engine with a license string.
 */
suspend fun EngineContext.unlockWithLicense(scope: EditorScope, license: String) {
    assertOwnership()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        // The license string is passed through without checks.
        api.unlockWithLicense(scope.sceneId, license, callback)
        instance.postPendingRender()
        val callbackId = callback.getHandle()
        val engineId = instance.engineId
        continuation.invokeOnCancellation(ReleaseCallbackHandler(this, engineId, callbackId))
    }
}
