package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspending wrapper over one native setSelected request; it returns Unit only after the awaited
 * callback resumes the continuation.
 */
class SetSelectedCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int, private val selected: Boolean) {
    suspend operator fun invoke(): Unit = suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).setSelected(block.engine.getEngineId(), index, selected, callback)
        val host = engine.instance
        // Runs after the native request and before the wait. Keep this order.
        EngineInstance.postPendingRender(host)
        val handle = callback.handle
        CallbackAwaiter.await(engine, host.getEngineId(), handle, 23, continuation)
    }
}
