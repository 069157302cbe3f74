package app.editor.bridge

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/**
 * Set an int-valued setting in the engine.
 */
suspend fun EngineContext.setIntSetting(scope: EngineContext, key: String, value: Int) {
    // Ownership is checked before suspending, so no request is sent to the engine when the check
    // fails.
    checkAvailable()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        (nativeApi as EditorNativeApi).setSettingInt(scope.instance.getEngineId(), key, value, callback)
        EngineInstance.postPendingRender(instance)
        val callbackId = callback.handle
        // The callback handle and the engine id at issue time go to the awaiter so the reply can
        // be matched to this request.
        CallbackAwaiter.await(
            context = this, engineId = instance.getEngineId(), handle =
                callbackId,
            method = 27,
            continuation = continuation,
        )
    }
}
