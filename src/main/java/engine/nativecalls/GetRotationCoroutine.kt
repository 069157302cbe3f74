package engine.nativecalls

import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineContext.getRotation(
  blockRef: BlockRef,
  id: Int
): Float {
  return suspendCancellableCoroutine { cont ->
    checkAvailable()
    val callback = NativeCallbackImpl<Float, Unit>(cont, dispatcher = CallbackDispatcher.DEFAULT)
    (nativeApi as BlockNativeApi).getRotation(blockRef.engine.getEngineId(), id, callback)
    val engine = engine
    EngineInstance.postPendingRender(engine)
    // Kind 0 tags the getRotation call; a cancelled caller releases its pending callback.
    cont.invokeOnCancellation(ReleaseCallbackHandler3(this, engine.getEngineId(), callback.handle, 0))
  }
}
