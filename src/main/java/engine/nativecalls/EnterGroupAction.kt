package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.enterGroup(block: BlockRef, groupId: Int) {
    checkAvailable()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        // Only groupId identifies the target; block supplies nothing but the engine id of its
        // instance for this request.
        blockApi.enterGroup(block.instance.getEngineId(), groupId, callback)
        EngineInstance.postPendingRender(instance)

        CallbackAwaiter.await(this, instance.getEngineId(), callback.handle, 21, continuation)
    }
}
