/*
 * Records an undo step for the scene. It hands a native callback to the engine, requests a render,
 * and then suspends until CallbackAwaiter awaits that callback. assertOwnership runs before
 * anything reaches the engine.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl

/**
 * Add an undo step to the history.
 */
suspend fun EngineContext.addUndoStep(scope: EditorScope) {
    assertOwnership()
    return suspendCancellableCoroutine<Unit> { continuation ->
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        // The engine call takes the scope's scene id, while the awaiter below is keyed by the
        // running instance's engine id.
        api.addUndoStep(scope.sceneId, callback)
        instance.postPendingRender()
        val callbackId = callback.getHandle()
        CallbackAwaiter.awaitCallback(
            context = this, sceneId = instance.engineId, callbackId =
                callbackId,
            index = 22,
            continuation = continuation,
        )
    }
}
