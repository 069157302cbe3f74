/*
 * Sets the app's paused flag on the native editor, then waits through the same callback path as
 * the other commands, even though this native call takes no callback.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

internal suspend fun SetAppPausedCommand(
    engine: EngineContext,
    context: ResourceRegistry,
    paused: Boolean
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.ensureReady()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // Unlike the other editor calls, no callback is passed here, so the callback built above
        // serves only the wait below.
        engine.editorApi.setAppIsPaused(
            context.instance.engineId,
            paused,
        )
        // The native call is synchronous, so the callback is completed right away.
        callback.onSuccess(Unit)
        engine.instance.postPendingRender()
        // The wait still runs on a callback handle that is already completed, which keeps this
        // command's flow the same as the callback-driven ones.
        CallbackAwaiter.await(
            engine,
            engine.instance.engineId,
            callback.handle,
            19,
            continuation
        )
    }
