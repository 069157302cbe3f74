package engine.nativecalls

import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.findAllSelected]. */
object FindAllSelectedContinuation {
    /**
     * Suspends the caller until the native lookup answers through the callback. The result comes
     * back as a List<Int>.
     */
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef): List<Int> {
        return suspendCancellableCoroutine { continuation ->
            engine.checkAvailable()
            // The callback resumes this continuation and is dispatched on
            // CallbackDispatcher.handler.
            val callback = BaseApi.NativeCallbackImpl<List<Int>, Unit>(continuation, dispatcher = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            blockApi.findAllSelected(blockRef.instance.getEngineId(), callback)
            val engineInstance = engine.instance
            // Posted after the request is issued and before waiting on its handle.
            EngineInstance.postPendingRender(engineInstance)
            val pendingCallHandle = callback.handle
            CallbackAwaiter.await(engine, engineInstance.getEngineId(), pendingCallHandle, 24, continuation)
        }
    }
}
