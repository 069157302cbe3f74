package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.setAlwaysOnBottom(
    block: BlockRef,
    blockId: Int,
    alwaysOnBottom: Boolean,
) {
    checkAvailable()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        blockApi.setAlwaysOnBottom(block.instance.getEngineId(), blockId, alwaysOnBottom, callback)
        EngineInstance.postPendingRender(instance)

        // Uses the layer-order awaiter, not the property one; the trailing number differs between
        // calls, so keep it specific to this function.
        CallbackAwaiter.await(this, instance.getEngineId(), callback.handle, 18, continuation)
    }
}
