/*
 * Reads a block's stroke style as an Int. It suspends the coroutine, sends the native
 * getStrokeStyle request with a continuation-bound callback, posts a pending render, and hands the
 * callback's handle to the stroke awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.context.EngineContext
import engine.context.NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun getStrokeStyleCall(engine: EngineContext, block: BlockRef, readInt: Int): Int {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.awaitReady()
        // The Int type argument matches this function's return type.
        val callback = NativeCallbackImpl<Int, Unit>(continuation, resultHandler = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).getStrokeStyle(block.instance.engineId, readInt, callback)
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.awaitStroke(engine, engine.instance.engineId, callback.handle, op = 7, continuation)
    }
}
