package app.editor.bridge

import app.scene.assets.EngineInstance
import core.CallbackDispatcher
import core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/**
 * Suspends until the native callback resumes with the Boolean; ensureReady must run before the
 * native request.
 */
suspend fun EditorScope.canUndo(editor: EngineContext) = suspendCancellableCoroutine<Boolean> { continuation ->
    editor.ensureReady()
    val callback = NativeCallbackImpl<Boolean, Unit>(continuation, onError = CallbackDispatcher)
    (editor.nativeApi as EditorNativeApi).canUndo(engineHandle.engineId, callback)
    val engine = editor.engineInstance
    EngineInstance.postPendingRender(engine)
    // Cancelling releases the pending native callback by its handle.
    continuation.invokeOnCancellation(ReleaseCallbackHandler2(editor, engine.engineId, callback.handle))
}
