package engine.nativecalls

import app.scene.assets.BlurKind
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineContext.createBlur(
  blockRef: BlockRef,
  blurOptions: BlurKind
): Int {
  return suspendCancellableCoroutine { cont ->
    checkAvailable()
    val callback = NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackDispatcher.DEFAULT)
    (nativeApi as BlockNativeApi).createBlur(blockRef.engine.getEngineId(), blurOptions.path, callback)
    val engine = engine
    EngineInstance.postPendingRender(engine)
    // Kind 15 marks this handler as belonging to createBlur; cancellation releases the pending
    // callback.
    cont.invokeOnCancellation(ReleaseCallbackHandler3(this, engine.getEngineId(), callback.handle, 15))
  }
}
