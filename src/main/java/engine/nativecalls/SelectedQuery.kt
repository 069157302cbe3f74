/*
 * Asks the native block API whether a block is selected and suspends until the engine answers with
 * a Boolean; setup, native request, render posting and waiting happen in that fixed order.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.bridge.CallbackHandlers
import engine.bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun selectedQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int): Boolean = suspendCancellableCoroutine { cont ->
    engine.ensureInitialized()
    // Built before the request so its handle can be awaited after it.
    val impl = NativeCallbackImpl<Boolean, Unit>(cont, resultHandler = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).isSelected(blockRef.handle.nativeId(), blockId, impl)
    EngineInstance.postPendingRender(engine.instance)
    CallbackAwaiter.awaitBooleanResult(engine, engine.instance.engineId, impl.handle, messageId = 8, cont = cont)
}
