package engine.nativecalls

import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.BlockKind
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.findByType]. */
object FindByTypeContinuation {
    /**
     * Suspends until the awaiter resumes the continuation with the found list.
     */
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, blockType: BlockKind): List<Int> {
        return suspendCancellableCoroutine { continuation ->
            engine.checkAvailable()
            val callback = BaseApi.NativeCallbackImpl<List<Int>, Unit>(continuation, dispatcher = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // The native call receives blockType.raw, not the BlockKind itself.
            blockApi.findByType(blockRef.instance.getEngineId(), blockType.path, callback)
            val engineInstance = engine.instance
            EngineInstance.postPendingRender(engineInstance)
            val pendingCallHandle = callback.handle
            CallbackAwaiter.await(engine, engineInstance.getEngineId(), pendingCallHandle, 26, continuation)
        }
    }
}
