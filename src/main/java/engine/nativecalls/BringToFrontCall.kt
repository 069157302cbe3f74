/*
 * Brings one block to the front through a native call and suspends until the awaiter resumes the
 * coroutine. The sequence matches the other calls here: make the engine ready, pass a Unit
 * callback bound to the continuation, post a pending render, then wait.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.context.CallbackDispatcher
import engine.context.EngineContext
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun bringToFrontCall(
    engine: EngineContext,
    block: BlockRef,
    blockId: Int,
): Any? {
    return suspendCancellableCoroutine { cont ->
        engine.ensureReady()
        val callback = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher)
        (engine.api as BlockNativeApi).bringToFront(block.engineInstance.engineId, blockId, callback)
        val metadata = engine.instance
        EngineInstance.postPendingRender(metadata)
        CallbackAwaiter.awaitVoid(engine, metadata.engineId, callback.handle, 11, cont)
    }
}
