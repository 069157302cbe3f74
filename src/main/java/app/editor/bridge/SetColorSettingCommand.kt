package app.editor.bridge

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.RGBAColor
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.editor.EditorNativeApi

internal suspend fun SetColorSettingCommand(
    engine: EngineContext,
    context: EngineContext,
    name: String,
    color: RGBAColor
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // The RGBAColor is passed whole; the name selects which color setting changes.
        (engine.nativeApi as EditorNativeApi).setSettingColor(
            context.instance.getEngineId(),
            name,
            color,
            callback
        )
        // Render is posted before the await, so it is not held back by the wait; 24 marks this
        // command.
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.await(
            engine,
            engine.instance.getEngineId(),
            callback.handle,
            24,
            continuation
        )
    }
