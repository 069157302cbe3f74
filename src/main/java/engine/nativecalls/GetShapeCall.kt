/*
 * Reads the shape id attached to a block through the native block API, suspending until the
 * callback delivers an Int.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.context.CallbackDispatcher
import engine.context.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Get the shape associated with the given block.
 */
suspend fun getShape(engine: EngineContext, block: BlockRef, blockId: Int): Int = suspendCancellableCoroutine { cont ->
    engine.prepare()
    // The callback must exist before the native call because that call takes it as an argument.
    val callback = BaseApi.NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackDispatcher)
    (engine.nativeApi as BlockNativeApi).getShape(block.id.engineId, blockId, callback)
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    // Passing cont along with the handle gives the awaiter the same continuation the callback
    // holds.
    CallbackAwaiter.awaitGet(engine, instance.engineId, callback.handle, 2, cont)
}
