/*
 * Sets a block's blend mode through the native block API inside a suspended coroutine. It waits
 * for readiness, dispatches setBlendMode with a continuation-bound callback, posts a pending
 * render, and then gives the callback handle to the Unit awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.BlendMode2
import app.scene.assets.EngineInstance
import engine.context.EngineContext
import engine.context.NativeResultHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun setBlendModeCall(
    engine: EngineContext,
    block: BlockRef,
    blendMode: Int,
    blendModeHolder: BlendMode2
) {
    // The result of the suspension is discarded, so callers get Unit.
    suspendCancellableCoroutine<Unit> { continuation ->
        engine.awaitReady()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, resultHandler = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).setBlendMode(block.instance.engineId,
            blendMode,
            blendModeHolder.code,
            callback)
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.awaitUnit(engine, engine.instance.engineId, callback.handle, op = 20, continuation)
    }
}
