/*
 * Sets a block's crop rotation through the native block API and suspends the caller until the call
 * completes. The callback carries no value, so the wrapper returns nothing.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.setCropRotation]. */
object SetCropRotationContinuation {
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, blockId: Int, cropRotation: Float) {
        suspendCancellableCoroutine<kotlin.Unit> { continuation ->
            engine.ensureReady()
            val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, handler = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // The Float rotation goes to the native call exactly as given, with no conversion or
            // range check in this code.
            blockApi.setCropRotation(blockRef.instance.engineId, blockId, cropRotation, callback)
            val engineInstance = engine.instance
            engineInstance.postPendingRender()
            val pendingCallHandle = callback.handle
            // The await is bound to the handle of the callback created above.
            CallbackAwaiter.awaitUnit(engine, engineInstance.engineId, pendingCallHandle, 27, continuation)
        }
    }
}
