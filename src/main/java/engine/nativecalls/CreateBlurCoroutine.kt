/*
 * Creates a blur on the native side and suspends the caller until the native callback resumes it
 * with the Int result.
 */
package engine.nativecalls

import app.scene.assets.BlurKind
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import session.CallbackDispatcher
import session.EngineContext
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineContext.createBlur(
  blockRef: BlockRef,
  blurOptions: BlurKind
): Int {
  return suspendCancellableCoroutine { cont ->
    checkOpen()
    val callback = NativeCallbackImpl<Int, Unit>(cont, onSuccess = CallbackDispatcher.DEFAULT)
    (nativeApi as BlockNativeApi).createBlur(blockRef.engine.engineId, blurOptions.kind, callback)
    val engine = engine
    EngineInstance.postPendingRender(engine)
    // On cancellation the handler releases the callback handle only while the engine is running
    // and still has this engine id.
    cont.invokeOnCancellation(ReleaseCallbackHandler3(this, engine.engineId, callback.handle, 15))
  }
}
