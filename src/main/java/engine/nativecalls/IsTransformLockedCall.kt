package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspending wrapper over one native isTransformLocked request; each invoke builds a new callback
 * and returns the Boolean it delivers.
 */
class IsTransformLockedCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int) {
    suspend operator fun invoke(): Boolean = suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Boolean, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).isTransformLocked(block.engine.getEngineId(), index, callback)
        val host = engine.instance
        // Runs after the native request and before the wait. Keep this order.
        EngineInstance.postPendingRender(host)
        val handle = callback.handle
        CallbackAwaiter.await(engine, host.getEngineId(), handle, 10, continuation)
    }
}
