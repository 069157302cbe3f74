/*
 * Sets a named global scope on the native editor to a GlobalScope value, then suspends until the
 * native callback completes.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.GlobalScope
import ly.img.engine.internal.api.BaseApi

internal suspend fun SetGlobalScopeCommand(
    engine: EngineContext,
    context: ResourceRegistry,
    name: String,
    globalScope: GlobalScope
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.ensureReady()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // Only the enum's ordinal goes to native code, so the declaration order of the GlobalScope
        // constants is part of the contract. The first constant is sent as 0 and the second as 1,
        // and reordering them would change what the native side receives.
        engine.editorApi.setGlobalScope(
            context.instance.engineId,
            name,
            globalScope.ordinal,
            callback
        )

        engine.instance.postPendingRender()
        CallbackAwaiter.await(
            engine,
            engine.instance.engineId,
            callback.handle,
            21,
            continuation
        )
    }
