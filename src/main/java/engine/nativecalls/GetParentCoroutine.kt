/*
 * Asks the native block API for a block's parent and suspends until the main-dispatched callback
 * resumes with an Int, which awaitValue also receives through the callback handle and
 * continuation.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.context.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineBlockApi.getParentCoroutine(block: Int): Int {
    return suspendCancellableCoroutine { cont ->
        instance.checkAvailable()
        // The Int type argument matches the return type, so the value the native side yields
        // becomes the function's result.
        val callback = NativeCallbackImpl<Int, Unit>(
            continuation = cont,
            context = CallbackDispatcher.Main,
        )
        (instance.nativeApi as BlockNativeApi).getParent(engine.engineId, block, callback)
        instance.engine.postPendingRender()
        CallbackAwaiter.awaitValue(
            instance = instance,
            engineId = instance.engine.engineId,
            handle = callback.handle,
            method = 24,
            continuation = cont,
        )
    }
}
