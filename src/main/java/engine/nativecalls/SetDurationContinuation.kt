/*
 * Sets a block's duration through the native block API and suspends the caller until the call is
 * acknowledged. It follows the same ready, call, render and await order as the other setters.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.setDuration]. */
object SetDurationContinuation {
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, blockId: Int, duration: Double) {
        suspendCancellableCoroutine<kotlin.Unit> { continuation ->
            engine.ensureReady()
            val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, handler = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // The Double duration is passed exactly as given; this code neither converts it nor
            // checks its range.
            blockApi.setDuration(blockRef.instance.engineId, blockId, duration, callback)
            val engineInstance = engine.instance
            engineInstance.postPendingRender()
            val pendingCallHandle = callback.handle
            // Completion arrives as Unit through the shared continuation.
            CallbackAwaiter.awaitUnit(engine, engineInstance.engineId, pendingCallHandle, 28, continuation)
        }
    }
}
