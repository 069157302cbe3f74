/*
 * Sets a block's time offset through the native block API and suspends until the native callback
 * confirms the change.
 */
package engine.nativecalls

import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import session.CallbackDispatcher
import session.EngineContext
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

public suspend fun EngineContext.setTimeOffset(
  blockRef: BlockRef,
  id: Int,
  timeOffset: Double
) {
  return suspendCancellableCoroutine { cont ->
    checkOpen()
    val callback = NativeCallbackImpl<Unit, Unit>(cont, onSuccess = CallbackDispatcher.DEFAULT)
    (nativeApi as BlockNativeApi).setTimeOffset(blockRef.engine.engineId, id, timeOffset, callback)
    val engine = engine
    EngineInstance.postPendingRender(engine)
    // Cancellation releases the pending callback, but only if the engine is running and its id is
    // unchanged since the call.
    cont.invokeOnCancellation(ReleaseCallbackHandler3(this, engine.engineId, callback.handle, 4))
  }
}
