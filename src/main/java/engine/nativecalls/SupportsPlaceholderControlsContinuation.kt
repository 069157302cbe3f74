package engine.nativecalls

import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.supportsPlaceholderControls]. */
object SupportsPlaceholderControlsContinuation {
    /**
     * Suspends until the awaiter resumes the continuation with the native Boolean for blockId.
     */
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, blockId: Int): Boolean {
        return suspendCancellableCoroutine { continuation ->
            engine.checkAvailable()
            // Resumes this continuation on CallbackDispatcher.handler.
            val callback = BaseApi.NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // Addressed by blockRef's engine id, while the render post and the wait use
            // engine.instance's id.
            blockApi.supportsPlaceholderControls(blockRef.instance.getEngineId(), blockId, callback)
            val engineInstance = engine.instance
            EngineInstance.postPendingRender(engineInstance)
            val pendingCallHandle = callback.handle
            CallbackAwaiter.await(engine, engineInstance.getEngineId(), pendingCallHandle, 17, continuation)
        }
    }
}
