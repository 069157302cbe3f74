/*
 * Appends an effect to a block through the native block API, suspending the caller until the
 * main-dispatched callback resumes it; the awaiter is given the callback handle and continuation.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.context.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineBlockApi.appendEffectCoroutine(block: Int, effect: Int): Unit {
    return suspendCancellableCoroutine { cont ->
        instance.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = cont,
            context = CallbackDispatcher.Main,
        )
        (instance.nativeApi as BlockNativeApi).appendEffect(engine.engineId, block, effect, callback)
        // Runs after the native request is issued but before the await is set up, so it happens
        // before the append's result is known.
        instance.engine.postPendingRender()
        CallbackAwaiter.awaitUnit(
            instance = instance,
            engineId = instance.engine.engineId,
            handle = callback.handle,
            method = 9,
            continuation = cont,
        )
    }
}
