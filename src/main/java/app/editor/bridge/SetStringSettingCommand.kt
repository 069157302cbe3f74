/*
 * Writes a string setting for the scene under the given key and asks for a render. It then
 * suspends in CallbackAwaiter.awaitUpdateCallback until the native callback is handled.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl

/**
 * Set a string-valued setting in the engine.
 */
suspend fun EngineContext.setStringSetting(scope: EditorScope, key: String, value: String) {
    assertOwnership()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        // Both strings go to the engine unchanged, and an empty value is passed through like any
        // other.
        api.setSettingString(scope.sceneId, key, value, callback)
        instance.postPendingRender()
        val callbackId = callback.getHandle()
        CallbackAwaiter.awaitUpdateCallback(
            context = this, sceneId = instance.engineId, callbackId =
                callbackId,
            index = 28,
            continuation = continuation,
        )
    }
}
