/*
 * Moves a block to the back of the z-stack through the native block API and suspends the caller
 * until completion. It uses the shared order: prepare, native call, pending render, then await.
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
 * Moves a design block to the back of the z-stack.
 */
suspend fun sendToBack(engine: EngineContext, block: BlockRef, blockId: Int): Unit = suspendCancellableCoroutine { cont ->
    engine.prepare()
    val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher)
    (engine.nativeApi as BlockNativeApi).sendToBack(block.id.engineId, blockId, callback)
    // engine.instance supplies both the target of the pending render and the engineId for the
    // wait.
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    CallbackAwaiter.awaitModify(engine, instance.engineId, callback.handle, 17, cont)
}
