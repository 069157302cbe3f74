/*
 * Asks the native editor for the active license and suspends until a String comes back. The
 * request is registered with EditorBridge under tag 2.
 */
package app.editor.bridge

import callbacks.EditorBridge
import app.scene.assets.EngineInstance
import engine.CallbackDispatcher
import engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/** Read the editor's currently-active license. */
internal suspend fun activeLicenseQuery(engine: EngineContext, scope: EditorScope): Any? = suspendCancellableCoroutine { cont ->
    engine.ensureReady()
    // ensureReady runs inside the suspend block before the native request is sent, so anything it
    // throws reaches the caller instead.
    val cb = NativeCallbackImpl<String, Unit>(cont = cont, dispatcher = CallbackDispatcher.DEFAULT)
    (engine.nativeApi as EditorNativeApi).getActiveLicense(scope.instance.engineId, cb)
    EngineInstance.postPendingRender(engine.engine)
    EditorBridge.registerPending(engine, engine.engine.engineId, cb.handle, 2, cont)
}
