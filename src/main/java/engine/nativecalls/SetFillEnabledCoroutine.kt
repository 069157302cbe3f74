/*
 * Turns a block's fill on or off through the native setFillEnabled call and suspends until it
 * completes. The thread check happens first, and the request carries a NativeCallbackImpl bound to
 * the wrapped continuation. A pending render is posted before the caller waits through
 * CallbackAwaiter.awaitCompletion.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import id.s
import engine.api.BlockApiContext
import engine.api.DefaultCallbackHandler
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun setFillEnabledCoroutine(
    context: BlockApiContext,
    blockRef: BlockRef,
    blockId: Int,
    enabled: Boolean,
) {
    return suspendCoroutineUninterceptedOrReturn { outerContinuation ->
        val continuation = id.m_2(1, v0.m0_2.S(outerContinuation))
        continuation.s()
        context.checkThread()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation,
            handler = DefaultCallbackHandler
        )
        val engine = context.engine

        (context.blockApi as BlockNativeApi).setFillEnabled(
            blockRef.engine.getEngineId(),
            blockId,
            enabled,
            callback
        )

        engine.postPendingRender()

        // Completion is tracked by the callback's handle, so the caller resumes only when this
        // particular setFillEnabled request finishes.
        return@suspendCoroutineUninterceptedOrReturn CallbackAwaiter.awaitCompletion(
            context,
            engine.getEngineId(),
            callback.handle,
            1,
            continuation
        )
    }
}
