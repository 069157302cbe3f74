package engine.nativecalls

import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.findByName]. */
object FindByNameContinuation {
    /**
     * Suspends until the awaiter resumes the continuation with the list.
     */
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, name: String): List<Int> {
        return suspendCancellableCoroutine { continuation ->
            engine.checkAvailable()
            val callback = BaseApi.NativeCallbackImpl<List<Int>, Unit>(continuation, dispatcher = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // name is passed through unchanged. No trimming or empty check happens here.
            blockApi.findByName(blockRef.instance.getEngineId(), name, callback)
            val engineInstance = engine.instance
            EngineInstance.postPendingRender(engineInstance)
            // The handle is read after the request is issued and is passed to the awaiter with the
            // engine id.
            val pendingCallHandle = callback.handle
            CallbackAwaiter.await(engine, engineInstance.getEngineId(), pendingCallHandle, 25, continuation)
        }
    }
}
