/*
 * Reads an enum setting by key through the native API, suspending until the result arrives. The
 * request is registered with EditorBridge under tag 8.
 */
package app.editor.bridge

import callbacks.EditorBridge
import app.scene.assets.EngineInstance
import engine.CallbackDispatcher
import engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

/** Read an Enum-typed editor setting by key. */
internal suspend fun settingEnumQuery(engine: EngineContext, scope: EditorScope, key: String): Any? = suspendCancellableCoroutine { cont ->
    engine.ensureReady()
    // The callback is typed String, so enum settings come back as text rather than as a Kotlin
    // enum, and callers must map them.
    val cb = NativeCallbackImpl<String, Unit>(cont = cont, dispatcher = CallbackDispatcher.DEFAULT)
    (engine.nativeApi as EditorNativeApi).getSettingEnum(scope.instance.engineId, key, cb)
    EngineInstance.postPendingRender(engine.engine)
    EditorBridge.registerPending(engine, engine.engine.engineId, cb.handle, 8, cont)
}
