package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Color
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.getStrokeColor(block: BlockRef, blockId: Int): Color {
    checkAvailable()
    // Returns whatever Color resumes the continuation; the cast below throws ClassCastException if
    // nativeApi is not a BlockNativeApi, ending the call.
    return suspendCancellableCoroutine<Color> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Color, Unit>(continuation, dispatcher = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        blockApi.getStrokeColor(block.instance.getEngineId(), blockId, callback)
        EngineInstance.postPendingRender(instance)

        CallbackAwaiter.await(this, instance.getEngineId(), callback.handle, 4, continuation)
    }
}
