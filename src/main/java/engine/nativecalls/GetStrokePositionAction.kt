package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.getStrokePosition(block: BlockRef, blockId: Int): Int {
    checkAvailable()
    return suspendCancellableCoroutine<Int> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Int, Unit>(continuation, dispatcher = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        blockApi.getStrokePosition(block.instance.getEngineId(), blockId, callback)
        EngineInstance.postPendingRender(instance)

        // Uses the stroke awaiter like the other stroke getters, with its own trailing number; the
        // Int result goes back unchanged.
        CallbackAwaiter.await(this, instance.getEngineId(), callback.handle, 6, continuation)
    }
}
