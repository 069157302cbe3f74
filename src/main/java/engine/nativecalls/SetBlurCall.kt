/*
 * Applies a blur setting to a block natively while the caller is suspended. It dispatches setBlur
 * with two Int arguments and a continuation-bound callback, posts a pending render, and passes the
 * callback's handle to the Unit awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.context.EngineContext
import engine.context.NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun setBlurCall(engine: EngineContext, block: BlockRef, readInt: Int, readInt2: Int) {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.awaitReady()
        // Built before the native call so its handle is available afterward.
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, resultHandler = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).setBlur(block.instance.engineId, readInt, readInt2, callback)
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.awaitUnit(engine, engine.instance.engineId, callback.handle, op = 21, continuation)
    }
}
