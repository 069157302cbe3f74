package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Removes the effect at index from the block. Index is passed to the native call without any check
 * here.
 */
internal suspend fun removeEffectCall(
    engine: EngineContext,
    block: BlockRef,
    blockId: Int,
    index: Int,
): Any? {
    return suspendCancellableCoroutine { cont ->
        engine.checkAvailable()
        // Created only after ensureReady returns, so a failed check registers no callback and
        // sends no removal.
        val callback = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher)
        (engine.blockApi as BlockNativeApi).removeEffect(block.engine.getEngineId(), blockId, index, callback)
        val metadata = engine.instance
        EngineInstance.postPendingRender(metadata)
        CallbackAwaiter.await(engine, metadata.getEngineId(), callback.handle, 13, cont)
    }
}
