/*
 * Turns the engine's asynchronous undo query into a suspending Boolean, and wraps it in a suspend
 * block object. The extension registers a native callback that resumes the coroutine, sends the
 * request, posts a pending render, and on cancellation passes the callback handle to
 * ReleaseCallbackHandler2.
 */
package app.editor.bridge

import app.scene.assets.EngineInstance
import core.CallbackDispatcher
import core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

suspend fun EditorScope.canUndo(editor: EngineContext) = suspendCancellableCoroutine<Boolean> { continuation ->
    editor.ensureReady()
    // Built before the native call because its handle is what the cancellation handler later
    // releases.
    val callback = NativeCallbackImpl<Boolean, Unit>(continuation, onError = CallbackDispatcher)
    (editor.nativeApi as EditorNativeApi).canUndo(engineHandle.engineId, callback)
    val engine = editor.engineInstance
    EngineInstance.postPendingRender(engine)
    continuation.invokeOnCancellation(ReleaseCallbackHandler2(editor, engine.engineId, callback.handle))
}

/** The undo query as a block that runBlocking runs (StateUpdater). */
class CanUndoContinuation(
    private val editor: EngineContext,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val scope: EditorScope,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /**
     * The coroutineScope argument is ignored, and the Boolean from canUndo comes back typed as
     * Any? to fit the block signature.
     */
    override suspend fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope): Any? = scope.canUndo(editor)
}
