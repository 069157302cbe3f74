/*
 * Looks up blocks by name through the native block API and suspends the caller until a list of int
 * ids comes back. It keeps the same order as its sibling wrappers: ready check, native call,
 * pending render, then await.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.findByName]. */
object FindByNameContinuation {
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, name: String): List<Int> {
        return suspendCancellableCoroutine { continuation ->
            engine.ensureReady()
            val callback = BaseApi.NativeCallbackImpl<List<Int>, Unit>(continuation, handler = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // The name string is passed on unchanged, and the engine id comes from the block
            // reference's instance rather than from engine.
            blockApi.findByName(blockRef.instance.engineId, name, callback)
            val engineInstance = engine.instance
            engineInstance.postPendingRender()
            val pendingCallHandle = callback.handle
            CallbackAwaiter.awaitList(engine, engineInstance.engineId, pendingCallHandle, 25, continuation)
        }
    }
}
