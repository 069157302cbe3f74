/*
 * Suspends the caller until the native getWidth call answers, and returns the result as a Float.
 * The sequence is: wrap the continuation, check the thread, send the request with a bound
 * NativeCallbackImpl, post a pending render, then wait through CallbackAwaiter.awaitValue.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import id.s
import engine.api.BlockApiContext
import engine.api.DefaultCallbackHandler
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun getWidthCoroutine(
    context: BlockApiContext,
    blockRef: BlockRef,
    blockId: Int,
): Float {
    return suspendCoroutineUninterceptedOrReturn { outerContinuation ->
        val continuation = id.m_2(1, v0.m0_2.S(outerContinuation))
        continuation.s()
        context.checkThread()
        val callback = NativeCallbackImpl<Float, Unit>(
            continuation,
            handler = DefaultCallbackHandler
        )
        val engine = context.engine

        (context.blockApi as BlockNativeApi).getWidth(
            blockRef.engine.getEngineId(),
            blockId,
            callback
        )

        engine.postPendingRender()

        // The handle comes from the callback created above, so awaitValue waits on the same
        // request that getWidth was given.
        return@suspendCoroutineUninterceptedOrReturn CallbackAwaiter.awaitValue(
            context,
            engine.getEngineId(),
            callback.handle,
            18,
            continuation
        )
    }
}
