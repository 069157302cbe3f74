package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.getStrokeCornerGeometry(block: BlockRef, blockId: Int): Int {
    checkAvailable()
    // Handed back as a raw Int with no mapping here; callers interpret the value. Cancelling the
    // caller's coroutine cancels this wait.
    return suspendCancellableCoroutine<Int> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Int, Unit>(continuation, dispatcher = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        blockApi.getStrokeCornerGeometry(block.instance.getEngineId(), blockId, callback)
        EngineInstance.postPendingRender(instance)

        CallbackAwaiter.await(this, instance.getEngineId(), callback.handle, 5, continuation)
    }
}
