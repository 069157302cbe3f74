/*
 * Reads a color setting by key as an RGBAColor from the native editor, suspending until the
 * callback resumes the coroutine. The request is registered under tag 7.
 */
package app.editor.bridge

import callbacks.EditorBridge
import app.scene.assets.EngineInstance
import engine.CallbackDispatcher
import engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.RGBAColor
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/** Read a Color-typed editor setting by key. */
internal suspend fun settingColorQuery(engine: EngineContext, scope: EditorScope, key: String): Any? = suspendCancellableCoroutine { cont ->
    engine.ensureReady()
    // This is the only query in the package whose callback is typed with an engine type,
    // RGBAColor, instead of a primitive or String.
    val cb = NativeCallbackImpl<RGBAColor, Unit>(cont = cont, dispatcher = CallbackDispatcher.DEFAULT)
    (engine.nativeApi as EditorNativeApi).getSettingColor(scope.instance.engineId, key, cb)
    EngineInstance.postPendingRender(engine.engine)
    EditorBridge.registerPending(engine, engine.engine.engineId, cb.handle, 7, cont)
}
