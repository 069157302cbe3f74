package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspending wrapper over one native getKind request; each invoke builds a new callback and
 * returns the String it delivers.
 */
class GetKindCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int) {
    suspend operator fun invoke(): String = suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<String, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).getKind(block.engine.getEngineId(), index, callback)
        val host = engine.instance
        EngineInstance.postPendingRender(host)
        val handle = callback.handle
        // The same continuation backs the callback and this wait, so only one resumption reaches
        // the caller.
        CallbackAwaiter.await(engine, host.getEngineId(), handle, 19, continuation)
    }
}
