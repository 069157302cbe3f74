package engine.nativecalls

import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

public suspend fun EngineContext.setTimeOffset(
  blockRef: BlockRef,
  id: Int,
  timeOffset: Double
) {
  return suspendCancellableCoroutine { cont ->
    checkAvailable()
    val callback = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher.DEFAULT)
    (nativeApi as BlockNativeApi).setTimeOffset(blockRef.engine.getEngineId(), id, timeOffset, callback)
    val engine = engine
    EngineInstance.postPendingRender(engine)
    // Kind 4 tags the setTimeOffset call; a cancelled caller releases its pending callback.
    cont.invokeOnCancellation(ReleaseCallbackHandler3(this, engine.getEngineId(), callback.handle, 4))
  }
}
