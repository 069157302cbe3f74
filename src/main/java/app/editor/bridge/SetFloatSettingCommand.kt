/*
 * Writes a float setting under the given key for the scene and requests a render. It then suspends
 * until the native callback is handled. Unlike undo steps, it waits through awaitUpdateCallback
 * rather than awaitCallback.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl

/**
 * Set a float-valued setting in the engine.
 */
suspend fun EngineContext.setFloatSetting(scope: EditorScope, key: String, value: Float) {
    assertOwnership()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        // The key and value are passed to the engine unchanged, and the handle is taken only after
        // this call.
        api.setSettingFloat(scope.sceneId, key, value, callback)
        instance.postPendingRender()
        val callbackId = callback.getHandle()
        CallbackAwaiter.awaitUpdateCallback(
            context = this, sceneId = instance.engineId, callbackId =
                callbackId,
            index = 26,
            continuation = continuation,
        )
    }
}
