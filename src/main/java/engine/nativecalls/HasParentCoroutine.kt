/*
 * Asks the native block API whether a block has a parent, suspending until a main-dispatched
 * callback resumes with a Boolean, with the handle and continuation passed to CallbackAwaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.context.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineBlockApi.hasParentCoroutine(block: Int): Boolean {
    return suspendCancellableCoroutine { cont ->
        instance.checkAvailable()
        // Boolean result here goes through awaitValue, while the visibility check uses
        // awaitBoolean.
        val callback = NativeCallbackImpl<Boolean, Unit>(
            continuation = cont,
            context = CallbackDispatcher.Main,
        )
        (instance.nativeApi as BlockNativeApi).hasParent(engine.engineId, block, callback)
        instance.engine.postPendingRender()
        CallbackAwaiter.awaitValue(
            instance = instance,
            engineId = instance.engine.engineId,
            handle = callback.handle,
            method = 23,
            continuation = cont,
        )
    }
}
