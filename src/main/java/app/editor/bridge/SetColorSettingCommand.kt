/*
 * Writes an RGBA color setting by name through the native editor, then suspends the caller until
 * the native callback completes. It follows the same readiness, call, render and wait order as the
 * other setting commands.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.RGBAColor
import ly.img.engine.internal.api.BaseApi

internal suspend fun SetColorSettingCommand(
    engine: EngineContext,
    context: ResourceRegistry,
    name: String,
    color: RGBAColor
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.ensureReady()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // The RGBAColor object is passed as a whole; this function does not convert or check its
        // channels.
        engine.editorApi.setSettingColor(
            context.instance.engineId,
            name,
            color,
            callback
        )
        engine.instance.postPendingRender()
        CallbackAwaiter.await(
            engine,
            engine.instance.engineId,
            callback.handle,
            24,
            continuation
        )
    }
