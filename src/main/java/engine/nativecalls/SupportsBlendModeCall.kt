/*
 * Asks the native block API whether a block supports a blend mode and returns the Boolean answer.
 * It suspends the coroutine, dispatches supportsBlendMode with a continuation-bound callback,
 * posts a pending render, and gives the callback handle to the value awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.context.EngineContext
import engine.context.NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun supportsBlendModeCall(engine: EngineContext, block: BlockRef, readInt: Int): Boolean {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.awaitReady()
        // The Boolean type argument matches the function's return type.
        val callback = NativeCallbackImpl<Boolean, Unit>(continuation, resultHandler = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).supportsBlendMode(block.instance.engineId, readInt, callback)
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.awaitValue(engine, engine.instance.engineId, callback.handle, op = 12, continuation)
    }
}
