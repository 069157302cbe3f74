package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspends until the native crop adjustment completes; fillRatio is forwarded without any range
 * check here.
 */
internal suspend fun EngineBlockApi.adjustCropToFillFrameCoroutine(block: Int, fillRatio: Float): Unit {
    return suspendCancellableCoroutine { cont ->
        checkAvailable()
        // If checkAvailable throws, no callback is built and nothing reaches the native side or
        // the render queue.
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = cont,
            dispatcher = CallbackDispatcher.Main,
        )
        (nativeApi as BlockNativeApi).adjustCropToFillFrame(engine.getEngineId(), block, fillRatio, callback)
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.await(
            this,
            engine.getEngineId(),
            callback.handle,
            7,
            cont,
        )
    }
}
