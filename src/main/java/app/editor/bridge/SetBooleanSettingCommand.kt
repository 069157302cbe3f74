/*
 * Writes a boolean editor setting, named by a string, through the native editor and suspends until
 * the native callback completes.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

internal suspend fun SetBooleanSettingCommand(
    engine: EngineContext,
    context: ResourceRegistry,
    name: String,
    boolean: Boolean
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.ensureReady()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // The name is not checked here; it goes to the native call unchanged, together with the
        // value and the callback.
        engine.editorApi.setSettingBoolean(
            context.instance.engineId,
            name,
            boolean,
            callback
        )
        // Rendering is requested right after the write, before the wait on the callback handle
        // begins.
        engine.instance.postPendingRender()
        CallbackAwaiter.await(
            engine,
            engine.instance.engineId,
            callback.handle,
            23,
            continuation
        )
    }
