/*
 * Switches the editor's edit mode, given as a string, and suspends until the native callback
 * completes.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

internal suspend fun SetEditModeCommand(
    engine: EngineContext,
    context: ResourceRegistry,
    mode: String
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.ensureReady()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // The mode string is not validated here; any string value goes straight to the native
        // call.
        engine.editorApi.setEditMode(
            context.instance.engineId,
            mode,
            callback
        )
        engine.instance.postPendingRender()
        // The wait comes last, so the native call and the render request are both issued before
        // the coroutine waits on the callback handle.
        CallbackAwaiter.await(
            engine,
            engine.instance.engineId,
            callback.handle,
            20,
            continuation
        )
    }
