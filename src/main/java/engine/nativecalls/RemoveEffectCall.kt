/*
 * Removes the effect at the given index from one block through a native call and suspends until
 * the awaiter resumes the coroutine. A Unit callback bound to the continuation is created first,
 * then the native request is issued and a render is posted.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.context.CallbackDispatcher
import engine.context.EngineContext
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun removeEffectCall(
    engine: EngineContext,
    block: BlockRef,
    blockId: Int,
    index: Int,
): Any? {
    return suspendCancellableCoroutine { cont ->
        engine.ensureReady()
        val callback = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher)
        (engine.api as BlockNativeApi).removeEffect(block.engineInstance.engineId, blockId, index, callback)
        val metadata = engine.instance
        EngineInstance.postPendingRender(metadata)
        CallbackAwaiter.awaitUnit(engine, metadata.engineId, callback.handle, 13, cont)
    }
}
