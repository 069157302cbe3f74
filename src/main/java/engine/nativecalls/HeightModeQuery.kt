/*
 * Reads a block's height mode as a raw Int from the native block API, suspending the caller until
 * the engine answers; the value is returned unconverted.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.bridge.CallbackHandlers
import engine.bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun heightModeQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int): Int = suspendCancellableCoroutine { cont ->
    engine.ensureInitialized()
    // The cast on the next line fails with ClassCastException when nativeApi is not a
    // BlockNativeApi, ending the call before anything is posted.
    val impl = NativeCallbackImpl<Int, Unit>(cont, resultHandler = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).getHeightMode(blockRef.handle.nativeId(), blockId, impl)
    EngineInstance.postPendingRender(engine.instance)
    CallbackAwaiter.awaitResult(engine, engine.instance.engineId, impl.handle, messageId = 17, cont = cont)
}
