package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.setAlwaysOnTop(block: BlockRef, blockId: Int, alwaysOnTop: Boolean) {
    checkAvailable()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        blockApi.setAlwaysOnTop(block.instance.getEngineId(), blockId, alwaysOnTop, callback)
        EngineInstance.postPendingRender(instance)

        // Shares awaitLayerOrderResult with setAlwaysOnBottom but passes a different trailing
        // number; a new call built from this body needs its own value.
        CallbackAwaiter.await(this, instance.getEngineId(), callback.handle, 19, continuation)
    }
}
