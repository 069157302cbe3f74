/*
 * Writes an int setting under the given key for the scene, requests a render, and suspends until
 * the native callback is handled. The wait goes through CallbackAwaiter's update path, as the
 * other setting commands do.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl

/**
 * Set an int-valued setting in the engine.
 */
suspend fun EngineContext.setIntSetting(scope: EditorScope, key: String, value: Int) {
    assertOwnership()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        // The key and value reach the engine as given, and no range check happens here.
        api.setSettingInt(scope.sceneId, key, value, callback)
        instance.postPendingRender()
        val callbackId = callback.getHandle()
        CallbackAwaiter.awaitUpdateCallback(
            context = this, sceneId = instance.engineId, callbackId =
                callbackId,
            index = 27,
            continuation = continuation,
        )
    }
}
