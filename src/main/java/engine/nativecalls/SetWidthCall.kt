package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.EngineContext
import app.engine.CallbackDispatcher as NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Forwards width, readInt and readBool unchanged to the native setWidth and suspends until its
 * callback completes.
 */
suspend fun setWidthCall(engine: EngineContext, block: BlockRef, width: Int, readInt: Float, readBool: Boolean) {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).setWidth(block.instance.getEngineId(), width, readInt, readBool, callback)
        // Render is posted before awaiting the handle.
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 10, continuation)
    }
}
