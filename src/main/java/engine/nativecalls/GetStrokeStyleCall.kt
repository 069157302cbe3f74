package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.EngineContext
import app.engine.CallbackDispatcher as NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns the Int delivered by the native callback; the coroutine resumes only when that callback
 * fires.
 */
suspend fun getStrokeStyleCall(engine: EngineContext, block: BlockRef, readInt: Int): Int {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Int, Unit>(continuation, dispatcher = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).getStrokeStyle(block.instance.getEngineId(), readInt, callback)
        EngineInstance.postPendingRender(engine.instance)
        // Same awaitStroke path as getStrokeWidthCall, with op 7.
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 7, continuation)
    }
}
