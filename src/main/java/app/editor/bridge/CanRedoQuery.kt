/*
 * Asks the engine whether redo is possible and suspends until the Boolean answer comes back
 * through a native callback. CanRedoQuery wraps the same call as a suspend block over a
 * CoroutineScope, so it can be passed to code that runs such blocks.
 */
package app.editor.bridge

import app.editor.engine.CallbackDispatcher
import app.editor.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl

/**
 * Check if redo is available.
 */
suspend fun EngineContext.canRedo(scope: EditorScope): Boolean {
    assertOwnership()
    // The coroutine returns the Boolean the continuation is resumed with, and it stays cancellable
    // while it waits.
    return suspendCancellableCoroutine<Boolean> { continuation ->
        val callback = NativeCallbackImpl<Boolean, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher,
        )
        api.canRedo(scope.sceneId, callback)
        instance.postPendingRender()
        // The handle is read only after the callback has been given to the engine, and it is what
        // the awaiter tracks.
        val callbackId = callback.getHandle()
        CallbackAwaiter.awaitCallback(
            context = this, sceneId = instance.engineId, callbackId =
                callbackId,
            index = 23,
            continuation = continuation,
        )
    }
}

/** The redo query as a block that runBlocking runs (StateUpdater). */
class CanRedoQuery(
    private val editor: EngineContext,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val scope: EditorScope,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /**
     * The continuation and coroutineScope arguments are ignored; the Boolean from canRedo is
     * returned as Any?.
     */
    override suspend fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope): Any? = editor.canRedo(scope)
}
