package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspending wrapper over one native setShape request with value; it returns Unit only after the
 * awaited callback resumes.
 */
class SetShapeCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int, private val value: Int) {
    suspend operator fun invoke(): Unit = suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).setShape(block.engine.getEngineId(), index, value, callback)
        val host = engine.instance
        EngineInstance.postPendingRender(host)
        val handle = callback.handle
        // The literal passed here differs in every call class. Keep it unchanged when copying this
        // pattern.
        CallbackAwaiter.await(engine, host.getEngineId(), handle, 24, continuation)
    }
}
