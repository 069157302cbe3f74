/*
 * Writes an enum-valued editor setting, where both the setting name and the chosen value are
 * strings, then suspends until the native callback completes.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

internal suspend fun SetEnumSettingCommand(
    engine: EngineContext,
    context: ResourceRegistry,
    name: String,
    enum: String
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.ensureReady()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // The value is a plain string and not a Kotlin enum, so the allowed values are not checked
        // at compile time or in this function.
        engine.editorApi.setSettingEnum(
            context.instance.engineId,
            name,
            enum,
            callback
        )
        // The order matches the sibling commands: the render request comes first, then the wait
        // keyed by this callback's handle.
        engine.instance.postPendingRender()
        CallbackAwaiter.await(
            engine,
            engine.instance.engineId,
            callback.handle,
            25,
            continuation
        )
    }
