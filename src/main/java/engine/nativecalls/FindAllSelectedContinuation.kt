/*
 * Asks the native block API for every selected block and suspends the calling coroutine until the
 * result, a list of int ids, is delivered.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.findAllSelected]. */
object FindAllSelectedContinuation {
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef): List<Int> {
        return suspendCancellableCoroutine { continuation ->
            engine.ensureReady()
            // The continuation goes to both this callback and CallbackAwaiter, and the coroutine
            // stays suspended until one of them resumes it.
            val callback = BaseApi.NativeCallbackImpl<List<Int>, Unit>(continuation, handler = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            blockApi.findAllSelected(blockRef.instance.engineId, callback)
            val engineInstance = engine.instance
            engineInstance.postPendingRender()
            // The handle is read only after the native call has been issued with this callback.
            val pendingCallHandle = callback.handle
            CallbackAwaiter.awaitList(engine, engineInstance.engineId, pendingCallHandle, 24, continuation)
        }
    }
}
