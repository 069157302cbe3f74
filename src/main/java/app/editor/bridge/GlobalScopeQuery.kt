/*
 * Reads an Int global scope value for a caller-supplied key from the native editor, suspending
 * until the callback resumes the coroutine. The request is registered under tag 4.
 */
package app.editor.bridge

import callbacks.EditorBridge
import app.scene.assets.EngineInstance
import engine.CallbackDispatcher
import engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/** Read the editor's global scope value for the given key. */
internal suspend fun globalScopeQuery(engine: EngineContext, scope: EditorScope, key: String): Any? = suspendCancellableCoroutine { cont ->
    engine.ensureReady()
    val cb = NativeCallbackImpl<Int, Unit>(cont = cont, dispatcher = CallbackDispatcher.DEFAULT)
    (engine.nativeApi as EditorNativeApi).getGlobalScope(scope.instance.engineId, key, cb)
    EngineInstance.postPendingRender(engine.engine)
    EditorBridge.registerPending(engine, engine.engine.engineId, cb.handle, 4, cont)
}
