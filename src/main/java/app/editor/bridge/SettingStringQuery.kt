/*
 * Fetches a String editor setting by key from the native editor, suspending until the callback
 * resumes the coroutine. The request is registered under tag 11.
 */
package app.editor.bridge

import callbacks.EditorBridge
import app.scene.assets.EngineInstance
import engine.CallbackDispatcher
import engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/** Read a String-typed editor setting by key. */
internal suspend fun settingStringQuery(engine: EngineContext, scope: EditorScope, key: String): Any? = suspendCancellableCoroutine { cont ->
    engine.ensureReady()
    // The callback type matches settingEnumQuery, roleQuery, editModeQuery and activeLicenseQuery.
    // Tag 11 is the highest of the tags 1 through 11, each of which these queries use once.
    val cb = NativeCallbackImpl<String, Unit>(cont = cont, dispatcher = CallbackDispatcher.DEFAULT)
    (engine.nativeApi as EditorNativeApi).getSettingString(scope.instance.engineId, key, cb)
    EngineInstance.postPendingRender(engine.engine)
    EditorBridge.registerPending(engine, engine.engine.engineId, cb.handle, 11, cont)
}
