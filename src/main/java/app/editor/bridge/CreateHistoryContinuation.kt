/*
 * Suspends until the engine creates a new history and resumes with its Int id, the same kind of
 * value destroyHistory takes.
 */
package app.editor.bridge

import app.scene.assets.EngineInstance
import core.CallbackDispatcher
import core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

suspend fun EditorScope.createHistory(editor: EngineContext) = suspendCancellableCoroutine<Int> { continuation ->
    editor.ensureReady()
    val callback = NativeCallbackImpl<Int, Unit>(continuation, onError = CallbackDispatcher)
    (editor.nativeApi as EditorNativeApi).createHistory(engineHandle.engineId, callback)
    val engine = editor.engineInstance
    // Runs after the native request has been sent, so any render posted here is queued behind the
    // history call.
    EngineInstance.postPendingRender(engine)
    continuation.invokeOnCancellation(ReleaseCallbackHandler2(editor, engine.engineId, callback.handle))
}
