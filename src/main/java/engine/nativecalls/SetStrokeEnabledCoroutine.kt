/*
 * Turns a block's stroke on or off through the native block API and suspends until the
 * main-dispatched callback resumes, passing the handle and continuation to awaitSetterResult.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.context.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineBlockApi.setStrokeEnabledCoroutine(block: Int, enabled: Boolean): Unit {
    return suspendCancellableCoroutine { cont ->
        instance.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = cont,
            context = CallbackDispatcher.Main,
        )
        (instance.nativeApi as BlockNativeApi).setStrokeEnabled(engine.engineId, block, enabled, callback)
        instance.engine.postPendingRender()
        // Uses the same setter await as the other stroke setters; the Unit result carries no value
        // back to the caller.
        CallbackAwaiter.awaitSetterResult(
            instance = instance,
            engineId = instance.engine.engineId,
            handle = callback.handle,
            method = 28,
            continuation = cont,
        )
    }
}
