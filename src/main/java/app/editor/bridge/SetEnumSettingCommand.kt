package app.editor.bridge

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.editor.EditorNativeApi

internal suspend fun SetEnumSettingCommand(
    engine: EngineContext,
    context: EngineContext,
    name: String,
    enum: String
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // The enum value travels as a string; nothing here checks it against the setting's allowed
        // values.
        (engine.nativeApi as EditorNativeApi).setSettingEnum(
            context.instance.getEngineId(),
            name,
            enum,
            callback
        )
        EngineInstance.postPendingRender(engine.instance)
        // Called last; 25 is this command's number among 16 to 25.
        CallbackAwaiter.await(
            engine,
            engine.instance.getEngineId(),
            callback.handle,
            25,
            continuation
        )
    }
