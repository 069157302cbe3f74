package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspending wrapper over one native isValid request; each invoke builds a new callback and
 * returns the Boolean it delivers.
 */
class IsValidCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int) {
    suspend operator fun invoke(): Boolean = suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Boolean, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).isValid(block.engine.getEngineId(), index, callback)
        val host = engine.instance
        EngineInstance.postPendingRender(host)
        // The handle is read only after the native call has received this callback.
        val handle = callback.handle
        CallbackAwaiter.await(engine, host.getEngineId(), handle, 11, continuation)
    }
}
