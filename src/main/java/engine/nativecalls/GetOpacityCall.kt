package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspending wrapper over one native getOpacity request; each invoke builds a new callback and
 * returns the Float it delivers.
 */
class GetOpacityCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int) {
    suspend operator fun invoke(): Float = suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Float, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).getOpacity(block.engine.getEngineId(), index, callback)
        val host = engine.instance
        // Runs after the native request and before the wait. Keep this order.
        EngineInstance.postPendingRender(host)
        val handle = callback.handle
        CallbackAwaiter.await(engine, host.getEngineId(), handle, 22, continuation)
    }
}
