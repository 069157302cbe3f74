package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.EngineContext
import app.engine.CallbackDispatcher as NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns the Float delivered by the native getStrokeWidth callback; readInt is passed through
 * unchanged.
 */
suspend fun getStrokeWidthCall(engine: EngineContext, block: BlockRef, readInt: Int): Float {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Float, Unit>(continuation, dispatcher = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).getStrokeWidth(block.instance.getEngineId(), readInt, callback)
        EngineInstance.postPendingRender(engine.instance)
        // Uses awaitStroke like getStrokeStyleCall, differing only in op.
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 8, continuation)
    }
}
