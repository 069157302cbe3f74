/*
 * Suspends the calling coroutine until the native editor reports its active history handle as an
 * Int. The continuation is handed to the callback, and the pending request is recorded with
 * EditorBridge under tag 1.
 */
package app.editor.bridge

import callbacks.EditorBridge
import app.scene.assets.EngineInstance
import engine.CallbackDispatcher
import engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/** Read the editor's currently-active history handle. */
internal suspend fun activeHistoryQuery(engine: EngineContext, scope: EditorScope): Any? = suspendCancellableCoroutine { cont ->
    engine.ensureReady()
    // The callback is typed Int, but the function returns Any?, so callers must cast the result
    // themselves.
    val cb = NativeCallbackImpl<Int, Unit>(cont = cont, dispatcher = CallbackDispatcher.DEFAULT)
    (engine.nativeApi as EditorNativeApi).getActiveHistory(scope.instance.engineId, cb)
    EngineInstance.postPendingRender(engine.engine)
    EditorBridge.registerPending(engine, engine.engine.engineId, cb.handle, 1, cont)
}
