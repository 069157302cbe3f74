/*
 * Reads a block's stroke width as a Float. It suspends the coroutine, sends the native
 * getStrokeWidth request with a continuation-bound callback, posts a pending render, and passes
 * the callback handle to the stroke awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.context.EngineContext
import engine.context.NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun getStrokeWidthCall(engine: EngineContext, block: BlockRef, readInt: Int): Float {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.awaitReady()
        // The Float type argument matches the declared return type.
        val callback = NativeCallbackImpl<Float, Unit>(continuation, resultHandler = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).getStrokeWidth(block.instance.engineId, readInt, callback)
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.awaitStroke(engine, engine.instance.engineId, callback.handle, op = 8, continuation)
    }
}
