/*
 * Suspends until the native block API reports whether a block is visible, resuming via a
 * main-dispatched callback whose handle and continuation are handed to
 * CallbackAwaiter.awaitBoolean.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.context.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineBlockApi.isVisibleAtTimeCoroutine(block: Int): Boolean {
    return suspendCancellableCoroutine { cont ->
        instance.checkAvailable()
        val callback = NativeCallbackImpl<Boolean, Unit>(
            continuation = cont,
            context = CallbackDispatcher.Main,
        )
        (instance.nativeApi as BlockNativeApi).isVisibleAtCurrentPlaybackTime(engine.engineId, block, callback)
        instance.engine.postPendingRender()
        CallbackAwaiter.awaitBoolean(
            instance = instance,
            engineId = instance.engine.engineId,
            handle = callback.handle,
            method = 12,
            continuation = cont,
        )
    }
}
