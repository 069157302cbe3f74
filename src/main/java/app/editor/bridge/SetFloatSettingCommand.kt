package app.editor.bridge

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/**
 * Set a float-valued setting in the engine.
 */
suspend fun EngineContext.setFloatSetting(scope: EngineContext, key: String, value: Float) {
    // Ownership is checked before suspending, so a request never reaches the engine from a caller
    // that fails the check.
    checkAvailable()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        (nativeApi as EditorNativeApi).setSettingFloat(scope.instance.getEngineId(), key, value, callback)
        EngineInstance.postPendingRender(instance)
        // The handle is read after the request is issued; with the current engine id it lets the
        // awaiter match the native reply.
        val callbackId = callback.handle
        CallbackAwaiter.await(
            context = this, engineId = instance.getEngineId(), handle =
                callbackId,
            method = 26,
            continuation = continuation,
        )
    }
}
