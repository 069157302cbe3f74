/*
 * Hands a list of buffers to the native editor to restore, then suspends until the matching native
 * callback completes. The steps run in a fixed order: readiness check, restore call, render
 * request, then the wait keyed by the callback handle.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi

internal suspend fun RestoreBuffersCommand(
    engine: EngineContext,
    context: ResourceRegistry,
    buffers: List<*>
): Unit =
    suspendCancellableCoroutine { continuation ->
        engine.ensureReady()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = CallbackDispatcher
        )
        // The list is untyped, so its element types are not checked here before it goes into the
        // native call.
        engine.editorApi.restoreBuffers(
            context.instance.engineId,
            buffers,
            callback
        )
        // The render is posted before the wait starts, so the request does not depend on the
        // callback finishing.
        engine.instance.postPendingRender()
        CallbackAwaiter.await(
            engine,
            engine.instance.engineId,
            callback.handle,
            17,
            continuation
        )
    }
