/*
 * Sets a block's stroke color through the native block API and suspends until the main-dispatched
 * callback resumes, with the handle and continuation registered via awaitSetterResult.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.context.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Color
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineBlockApi.setStrokeColorCoroutine(block: Int, color: Color): Unit {
    return suspendCancellableCoroutine { cont ->
        instance.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = cont,
            context = CallbackDispatcher.Main,
        )
        (instance.nativeApi as BlockNativeApi).setStrokeColor(engine.engineId, block, color, callback)
        instance.engine.postPendingRender()
        // The stroke setters in this document use awaitSetterResult, whereas the structural calls
        // such as appendChild use awaitUnit.
        CallbackAwaiter.awaitSetterResult(
            instance = instance,
            engineId = instance.engine.engineId,
            handle = callback.handle,
            method = 26,
            continuation = cont,
        )
    }
}
