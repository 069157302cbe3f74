/*
 * Sets a block's width mode natively while the caller is suspended. It waits for readiness,
 * dispatches setWidthMode with a continuation-bound callback, posts a pending render, and then
 * passes the callback handle to the value awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.scene.assets.OffsetMode
import engine.context.EngineContext
import engine.context.NativeResultHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun setWidthModeCall(
    engine: EngineContext,
    block: BlockRef,
    widthType: Int,
    offsetMode: OffsetMode
) {
    // The suspension's Unit result is dropped, so callers get nothing back.
    suspendCancellableCoroutine<Unit> { continuation ->
        engine.awaitReady()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, resultHandler = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).setWidthMode(block.instance.engineId,
            widthType,
            offsetMode.ordinal,
            callback)
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.awaitValue(engine, engine.instance.engineId, callback.handle, op = 11, continuation)
    }
}
