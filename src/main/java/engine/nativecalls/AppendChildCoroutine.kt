/*
 * Appends child under block through the native block API and suspends until a main-dispatched
 * callback resumes the continuation, with the callback's handle and the continuation then
 * registered with CallbackAwaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.context.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineBlockApi.appendChildCoroutine(block: Int, child: Int): Unit {
    return suspendCancellableCoroutine { cont ->
        instance.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = cont,
            context = CallbackDispatcher.Main,
        )
        (instance.nativeApi as BlockNativeApi).appendChild(engine.engineId, block, child, callback)
        instance.engine.postPendingRender()
        CallbackAwaiter.awaitUnit(
            instance = instance,
            engineId = instance.engine.engineId,
            handle = callback.handle,
            method = 8,
            continuation = cont,
        )
    }
}
