/*
 * Toggles a block's blur flag natively while the caller is suspended. It dispatches setBlurEnabled
 * with a continuation-bound callback, posts a pending render, and passes the callback's handle to
 * the Unit awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.context.EngineContext
import engine.context.NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun setBlurEnabledCall(engine: EngineContext, block: BlockRef, readInt: Int, readBool: Boolean) {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.awaitReady()
        // Unit is the result type because the function returns nothing.
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, resultHandler = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).setBlurEnabled(block.instance.engineId, readInt, readBool, callback)
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.awaitUnit(engine, engine.instance.engineId, callback.handle, op = 22, continuation)
    }
}
