/*
 * Reads an Int editor setting by key through the native API, suspending until the result arrives.
 * The request is registered with EditorBridge under tag 10.
 */
package app.editor.bridge

import callbacks.EditorBridge
import app.scene.assets.EngineInstance
import engine.CallbackDispatcher
import engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/** Read an Int-typed editor setting by key. */
internal suspend fun settingIntQuery(engine: EngineContext, scope: EditorScope, key: String): Any? = suspendCancellableCoroutine { cont ->
    engine.ensureReady()
    // This uses the same Int callback type as globalScopeQuery and activeHistoryQuery. Only the
    // native method and the tag differ.
    val cb = NativeCallbackImpl<Int, Unit>(cont = cont, dispatcher = CallbackDispatcher.DEFAULT)
    (engine.nativeApi as EditorNativeApi).getSettingInt(scope.instance.engineId, key, cb)
    EngineInstance.postPendingRender(engine.engine)
    EditorBridge.registerPending(engine, engine.engine.engineId, cb.handle, 10, cont)
}
