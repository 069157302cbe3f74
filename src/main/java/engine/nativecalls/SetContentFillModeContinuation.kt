/*
 * Sets a block's content fill mode through the native block API and suspends the caller until the
 * call completes with Unit. The ready check, native call, pending render and await all run in that
 * order inside the suspend block.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.fill.ContentFillModes
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.setContentFillMode]. */
object SetContentFillModeContinuation {
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, blockId: Int, fillMode: Int) {
        suspendCancellableCoroutine<kotlin.Unit> { continuation ->
            engine.ensureReady()
            val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, handler = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // The Int fill mode is converted by ContentFillModes.toNative first, so the caller's
            // value never reaches the native call unconverted.
            blockApi.setContentFillMode(blockRef.instance.engineId, blockId, ContentFillModes.toNative(fillMode), callback)
            val engineInstance = engine.instance
            engineInstance.postPendingRender()
            val pendingCallHandle = callback.handle
            // awaitUnit fits here because the callback carries only completion and no value.
            CallbackAwaiter.awaitUnit(engine, engineInstance.engineId, pendingCallHandle, 26, continuation)
        }
    }
}
