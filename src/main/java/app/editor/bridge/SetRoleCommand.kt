/*
 * Assigns the editor role, given as a string, and suspends the caller until the native editor's
 * callback completes.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

internal suspend fun SetRoleCommand(
    engine: EngineContext,
    context: ResourceRegistry,
    role: String
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.ensureReady()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // The role call uses the engine id from the resource registry's instance, while the render
        // request and the wait use the engine context's own instance id.
        engine.editorApi.setRole(
            context.instance.engineId,
            role,
            callback
        )
        engine.instance.postPendingRender()
        // The wait is the final step and is keyed by the handle of the callback built on this
        // continuation.
        CallbackAwaiter.await(
            engine,
            engine.instance.engineId,
            callback.handle,
            22,
            continuation
        )
    }
