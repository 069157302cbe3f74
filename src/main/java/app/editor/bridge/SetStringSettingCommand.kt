package app.editor.bridge

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/**
 * Set a string-valued setting in the engine.
 */
suspend fun EngineContext.setStringSetting(scope: EngineContext, key: String, value: String) {
    // Ownership is checked first, before any native call is issued or the coroutine suspends.
    checkAvailable()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        (nativeApi as EditorNativeApi).setSettingString(scope.instance.getEngineId(), key, value, callback)
        EngineInstance.postPendingRender(instance)
        // The handle exists only once the request is issued; it and the engine id identify the
        // reply the awaiter waits for.
        val callbackId = callback.handle
        CallbackAwaiter.await(
            context = this, engineId = instance.getEngineId(), handle =
                callbackId,
            method = 28,
            continuation = continuation,
        )
    }
}
