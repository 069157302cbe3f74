package app.editor.bridge

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.editor.EditorNativeApi

/**
 * Sets one named boolean setting and suspends until the engine's callback completes or the
 * coroutine is cancelled.
 */
internal suspend fun SetBooleanSettingCommand(
    engine: EngineContext,
    context: EngineContext,
    name: String,
    boolean: Boolean
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        (engine.nativeApi as EditorNativeApi).setSettingBoolean(
            context.instance.getEngineId(),
            name,
            boolean,
            callback
        )
        EngineInstance.postPendingRender(engine.instance)
        // 23 is this command's own number, distinct from its siblings.
        CallbackAwaiter.await(
            engine,
            engine.instance.getEngineId(),
            callback.handle,
            23,
            continuation
        )
    }
