/*
 * Suspends the caller while the native exitGroup request runs for the block. The request gets a
 * callback built from the coroutine's continuation, and that callback's handle then goes to the
 * exit awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.context.EngineContext
import engine.context.NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun exitGroupCall(engine: EngineContext, block: BlockRef, readInt: Int) {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.awaitReady()
        // The callback is created before the native call so its handle exists when the awaiter is
        // called.
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, resultHandler = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).exitGroup(block.instance.engineId, readInt, callback)
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.awaitExit(engine, engine.instance.engineId, callback.handle, op = 22, continuation)
    }
}
