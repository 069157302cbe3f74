/*
 * Suspends until the native engine answers whether fill is enabled for the receiver, then resumes
 * with that Boolean.
 */
package engine.nativecalls

import app.scene.assets.EngineInstance
import engine.core.CallbackDispatcher
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

public suspend fun Int.isFillEnabled(instance: EngineContext, api: EngineBlockApi): Boolean {
  return suspendCancellableCoroutine { cont ->
    instance.prepare()
    val impl = NativeCallbackImpl<Boolean, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (instance.coreApi as BlockNativeApi).`isFillEnabled`(api.engine.engineId, this@isFillEnabled,
        impl)
    // The engine is read after the native call and passed to both the render post and the cancel
    // handler, so both act on the same engine id.
    val engine = instance.engine
    EngineInstance.postPendingRender(engine)
    cont.invokeOnCancellation(ReleaseCallbackHandler(instance, engine.engineId, impl.handle))
  }
}
