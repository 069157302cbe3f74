package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.duplicateBlock(block: BlockRef, blockId: Int): Int {
    checkAvailable()
    // Resumes with the Int delivered to the callback; blockId only names the source block passed
    // to api.duplicate.
    return suspendCancellableCoroutine<Int> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Int, Unit>(continuation, dispatcher = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        blockApi.duplicate(block.instance.getEngineId(), blockId, callback)
        EngineInstance.postPendingRender(instance)

        CallbackAwaiter.await(this, instance.getEngineId(), callback.handle, 20, continuation)
    }
}
