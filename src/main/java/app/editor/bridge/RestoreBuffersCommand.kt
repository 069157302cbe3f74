package app.editor.bridge

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.editor.EditorNativeApi

internal suspend fun RestoreBuffersCommand(
    engine: EngineContext,
    context: EngineContext,
    buffers: List<*>
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // Buffers are passed through as given; their element type is not checked here.
        (engine.nativeApi as EditorNativeApi).restoreBuffers(
            context.instance.getEngineId(),
            buffers,
            callback
        )
        EngineInstance.postPendingRender(engine.instance)
        // Await comes last, after the render is posted; 17 is this command's own number.
        CallbackAwaiter.await(
            engine,
            engine.instance.getEngineId(),
            callback.handle,
            17,
            continuation
        )
    }
