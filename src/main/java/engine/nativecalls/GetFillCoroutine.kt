/*
 * Suspends until the native engine returns the receiver's fill as an Int, then resumes the caller
 * with it.
 */
package engine.nativecalls

import app.scene.assets.EngineInstance
import engine.core.CallbackDispatcher
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

public suspend fun Int.getFill(instance: EngineContext, api: EngineBlockApi): Int {
  return suspendCancellableCoroutine { cont ->
    instance.prepare()
    val impl = NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (instance.coreApi as BlockNativeApi).`getFill`(api.engine.engineId, this@getFill, impl)
    val engine = instance.engine
    // Runs right after the call is queued, before the result arrives, not when it arrives.
    EngineInstance.postPendingRender(engine)
    cont.invokeOnCancellation(ReleaseCallbackHandler(instance, engine.engineId, impl.handle))
  }
}
