/*
 * Asks the native editor to redo and suspends the caller until the callback built on this
 * continuation completes; the order is readiness check, redo call, render request, then the wait
 * on the callback handle.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

internal suspend fun RedoCommand(
    engine: EngineContext, context: ResourceRegistry
): Unit = suspendCancellableCoroutine { continuation ->
    engine.ensureReady()

    // Built on this continuation and sent through CallbackDispatcher, so the redo result comes
    // back to this coroutine.
    val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
        continuation,
        dispatcher = CallbackDispatcher
    )
    engine.editorApi.redo(context.instance.engineId, callback)

    engine.instance.postPendingRender()

    CallbackAwaiter.await(engine, engine.instance.engineId, callback.handle, 16, continuation)
}
