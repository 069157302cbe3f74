package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.destroyBlock(block: BlockRef, blockId: Int) {
    checkAvailable()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        blockApi.destroy(block.instance.getEngineId(), blockId, callback)
        EngineInstance.postPendingRender(instance)

        // The awaiter gets this callback's handle; the coroutine stays suspended until the
        // continuation is resumed or the caller is cancelled.
        CallbackAwaiter.await(this, instance.getEngineId(), callback.handle, 19, continuation)
    }
}
