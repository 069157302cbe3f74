/*
 * Suspends the caller until the native getAVResourceTotalDuration call answers, and returns the
 * result as a Double. It checks the thread, issues the call with a NativeCallbackImpl bound to the
 * wrapped continuation, posts a pending render, and then waits through
 * CallbackAwaiter.awaitResult.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import id.s
import engine.api.BlockApiContext
import engine.api.DefaultCallbackHandler
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun getDurationCoroutine(context: BlockApiContext, blockRef: BlockRef, blockId: Int): Double {
    return suspendCoroutineUninterceptedOrReturn { outerContinuation ->
        val continuation = id.m_2(1, v0.m0_2.S(outerContinuation))
        continuation.s()
        context.checkThread()
        val callback = NativeCallbackImpl<Double, Unit>(
            continuation,
            handler = DefaultCallbackHandler
        )
        val engine = context.engine

        (context.blockApi as BlockNativeApi).getAVResourceTotalDuration(
            blockRef.engine.getEngineId(),
            blockId,
            callback
        )

        engine.postPendingRender()

        // The returned value or suspension marker becomes the block's result, and the callback
        // resumes the continuation when the answer arrives later.
        return@suspendCoroutineUninterceptedOrReturn CallbackAwaiter.awaitResult(
            context,
            engine.getEngineId(),
            callback.handle,
            28,
            continuation
        )
    }
}
