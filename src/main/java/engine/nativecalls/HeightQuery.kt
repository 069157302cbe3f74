/*
 * Reads a block's height as a Float from the native block API and suspends until the engine
 * replies, following the same initialize, request, post render, await order as the other queries
 * here.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.bridge.CallbackHandlers
import engine.bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun heightQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int): Float = suspendCancellableCoroutine { cont ->
    engine.ensureInitialized()
    val impl = NativeCallbackImpl<Float, Unit>(cont, resultHandler = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).getHeight(blockRef.handle.nativeId(), blockId, impl)
    EngineInstance.postPendingRender(engine.instance)
    // messageId 16 belongs to this height query; the height mode query uses 17.
    CallbackAwaiter.awaitResult(engine, engine.instance.engineId, impl.handle, messageId = 16, cont = cont)
}
