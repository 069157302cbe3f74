package app.editor.bridge

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.GlobalScope
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.editor.EditorNativeApi

internal suspend fun SetGlobalScopeCommand(
    engine: EngineContext,
    context: EngineContext,
    name: String,
    globalScope: GlobalScope
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // Sends the enum's ordinal, so reordering GlobalScope's constants changes the value sent:
        // the first constant sends 0, the second 1.
        (engine.nativeApi as EditorNativeApi).setGlobalScope(
            context.instance.getEngineId(),
            name,
            globalScope.ordinal,
            callback
        )

        EngineInstance.postPendingRender(engine.instance)
        // Suspends until the callback's handle completes; 21 identifies this command.
        CallbackAwaiter.await(
            engine,
            engine.instance.getEngineId(),
            callback.handle,
            21,
            continuation
        )
    }
