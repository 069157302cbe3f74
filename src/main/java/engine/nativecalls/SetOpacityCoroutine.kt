/*
 * Sets the receiver's opacity through the native block API and suspends until the native side
 * completes the call.
 */
package engine.nativecalls

import app.scene.assets.EngineInstance
import engine.core.CallbackDispatcher
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * No range check happens here; the Float goes to the native call unchanged.
 */
public suspend fun Int.setOpacity(instance: EngineContext, api: EngineBlockApi, opacity: Float): Unit {
  return suspendCancellableCoroutine { cont ->
    instance.prepare()
    // With a Unit result type, the caller resumes with no value once the native side signals
    // completion.
    val impl = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (instance.coreApi as BlockNativeApi).`setOpacity`(api.engine.engineId, this@setOpacity, opacity,
        impl)
    val engine = instance.engine
    EngineInstance.postPendingRender(engine)
    cont.invokeOnCancellation(ReleaseCallbackHandler(instance, engine.engineId, impl.handle))
  }
}
