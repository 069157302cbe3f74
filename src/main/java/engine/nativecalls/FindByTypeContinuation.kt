/*
 * Finds blocks of a given kind through the native block API and suspends the caller until a list
 * of int ids is delivered. Because it uses suspendCancellableCoroutine, the caller can be
 * cancelled while it waits.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.BlockKind
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.findByType]. */
object FindByTypeContinuation {
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, blockType: BlockKind): List<Int> {
        return suspendCancellableCoroutine { continuation ->
            engine.ensureReady()
            val callback = BaseApi.NativeCallbackImpl<List<Int>, Unit>(continuation, handler = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // The kind is passed as its raw value, so the native side receives that value and not
            // the BlockKind object.
            blockApi.findByType(blockRef.instance.engineId, blockType.raw, callback)
            val engineInstance = engine.instance
            engineInstance.postPendingRender()
            val pendingCallHandle = callback.handle
            CallbackAwaiter.awaitList(engine, engineInstance.engineId, pendingCallHandle, 26, continuation)
        }
    }
}
