package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspending wrapper over one native getMetadata request for key; each invoke builds a new
 * callback and returns the String it delivers.
 */
class GetMetadataCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int, private val key: String) {
    suspend operator fun invoke(): String = suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<String, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).getMetadata(block.engine.getEngineId(), index, key, callback)
        val host = engine.instance
        // Runs after the native request and before the wait. Keep this order.
        EngineInstance.postPendingRender(host)
        val handle = callback.handle
        CallbackAwaiter.await(engine, host.getEngineId(), handle, 20, continuation)
    }
}
