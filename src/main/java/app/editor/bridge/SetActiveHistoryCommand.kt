/*
 * Switches the native editor to the history given as an integer, then suspends until the native
 * callback reports back. It follows the same order as the other bridge commands: readiness check,
 * callback setup, native call, render request, then the wait on the callback handle.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

internal suspend fun SetActiveHistoryCommand(
    engine: EngineContext,
    context: ResourceRegistry,
    history: Int
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.ensureReady()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // The history number is passed on unchanged; this function does no range check on it.
        engine.editorApi.setActiveHistory(
            context.instance.engineId,
            history,
            callback
        )
        engine.instance.postPendingRender()
        CallbackAwaiter.await(
            engine,
            engine.instance.engineId,
            callback.handle,
            18,
            continuation
        )
    }
