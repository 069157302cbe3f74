/*
 * Reads a block's rotation from the native block API, suspending until the callback resumes the
 * caller with a Float.
 */
package engine.nativecalls

import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import session.CallbackDispatcher
import session.EngineContext
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineContext.getRotation(
  blockRef: BlockRef,
  id: Int
): Float {
  return suspendCancellableCoroutine { cont ->
    checkOpen()
    val callback = NativeCallbackImpl<Float, Unit>(cont, onSuccess = CallbackDispatcher.DEFAULT)
    (nativeApi as BlockNativeApi).getRotation(blockRef.engine.engineId, id, callback)
    val engine = engine
    EngineInstance.postPendingRender(engine)
    // Registered after sending the call; a cancelled caller then frees the callback handle unless
    // the engine has stopped or changed id.
    cont.invokeOnCancellation(ReleaseCallbackHandler3(this, engine.engineId, callback.handle, 0))
  }
}
