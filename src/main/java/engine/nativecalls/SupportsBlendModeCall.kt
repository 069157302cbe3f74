package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.EngineContext
import app.engine.CallbackDispatcher as NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns the Boolean from the native supportsBlendMode callback for readInt.
 */
suspend fun supportsBlendModeCall(engine: EngineContext, block: BlockRef, readInt: Int): Boolean {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).supportsBlendMode(block.instance.getEngineId(), readInt, callback)
        // A render is posted even for this query, after the native call.
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 12, continuation)
    }
}
