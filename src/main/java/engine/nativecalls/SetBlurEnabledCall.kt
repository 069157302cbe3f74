package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.EngineContext
import app.engine.CallbackDispatcher as NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Forwards readInt and readBool unchanged to native setBlurEnabled and suspends until its Unit
 * callback completes.
 */
suspend fun setBlurEnabledCall(engine: EngineContext, block: BlockRef, readInt: Int, readBool: Boolean) {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).setBlurEnabled(block.instance.getEngineId(), readInt, readBool, callback)
        // Render is queued after the call is issued, before waiting.
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 22, continuation)
    }
}
