/*
 * Suspends until the engine lists the scope names it knows and resumes with them as a List of
 * String.
 */
package app.editor.bridge

import app.scene.assets.EngineInstance
import core.CallbackDispatcher
import core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

suspend fun EditorScope.findAllScopes(editor: EngineContext) = suspendCancellableCoroutine<List<String>> { continuation ->
    editor.ensureReady()
    // Created only after ensureReady has returned, so no callback is registered for an editor that
    // failed that call.
    val callback = NativeCallbackImpl<List<String>, Unit>(continuation, onError = CallbackDispatcher)
    (editor.nativeApi as EditorNativeApi).findAllScopes(engineHandle.engineId, callback)
    val engine = editor.engineInstance
    EngineInstance.postPendingRender(engine)
    continuation.invokeOnCancellation(ReleaseCallbackHandler2(editor, engine.engineId, callback.handle))
}
