package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspending wrapper over one native setString request writing value under key; it returns Unit
 * only after the awaited callback resumes.
 */
class SetStringCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int, private val key: String, private val value: String) {
    suspend operator fun invoke(): Unit = suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).setString(block.engine.getEngineId(), index, key, value, callback)
        val host = engine.instance
        // Runs after the native request and before the wait. Keep this order.
        EngineInstance.postPendingRender(host)
        val handle = callback.handle
        CallbackAwaiter.await(engine, host.getEngineId(), handle, 25, continuation)
    }
}
