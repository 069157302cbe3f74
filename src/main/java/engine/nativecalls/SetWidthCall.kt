/*
 * Sets a block's width through the native API while the caller is suspended. It passes an Int, a
 * Float and a Boolean with a continuation-bound callback, posts a pending render, and hands the
 * callback handle to the value awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.context.EngineContext
import engine.context.NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun setWidthCall(engine: EngineContext, block: BlockRef, width: Int, readInt: Float, readBool: Boolean) {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.awaitReady()
        // Created first so callback.handle exists for the awaiter.
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, resultHandler = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).setWidth(block.instance.engineId, width, readInt, readBool, callback)
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.awaitValue(engine, engine.instance.engineId, callback.handle, op = 10, continuation)
    }
}
