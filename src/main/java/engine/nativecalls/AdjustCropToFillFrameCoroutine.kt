/*
 * Suspends the caller while the native block API adjusts a block's crop to fill its frame by the
 * given ratio, resuming through a main-dispatched callback whose handle is registered with
 * CallbackAwaiter together with the same continuation.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.context.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineBlockApi.adjustCropToFillFrameCoroutine(block: Int, fillRatio: Float): Unit {
    return suspendCancellableCoroutine { cont ->
        instance.checkAvailable()
        // The callback holds the continuation, so the native result resumes this suspended call on
        // the main dispatcher.
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = cont,
            context = CallbackDispatcher.Main,
        )
        (instance.nativeApi as BlockNativeApi).adjustCropToFillFrame(engine.engineId, block, fillRatio, callback)
        instance.engine.postPendingRender()
        CallbackAwaiter.awaitUnit(
            instance = instance,
            engineId = instance.engine.engineId,
            handle = callback.handle,
            method = 7,
            continuation = cont,
        )
    }
}
