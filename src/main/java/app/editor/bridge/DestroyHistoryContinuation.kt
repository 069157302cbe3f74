/*
 * Suspends until the engine destroys the history with the given id, resuming with Unit once the
 * native callback fires.
 */
package app.editor.bridge

import app.scene.assets.EngineInstance
import core.CallbackDispatcher
import core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/**
 * historyId is forwarded as it is; this function does not check that it came from createHistory or
 * is still live.
 */
suspend fun EditorScope.destroyHistory(editor: EngineContext, historyId: Int) = suspendCancellableCoroutine<Unit> { continuation ->
    editor.ensureReady()
    val callback = NativeCallbackImpl<Unit, Unit>(continuation, onError = CallbackDispatcher)
    (editor.nativeApi as EditorNativeApi).destroyHistory(engineHandle.engineId, historyId, callback)
    val engine = editor.engineInstance
    EngineInstance.postPendingRender(engine)
    // If cancelled, the callback is released, but the destroy request already sent is not
    // withdrawn here.
    continuation.invokeOnCancellation(ReleaseCallbackHandler2(editor, engine.engineId, callback.handle))
}
