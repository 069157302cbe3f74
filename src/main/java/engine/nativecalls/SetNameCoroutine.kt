/*
 * Sets the receiver's name through the native block API and suspends until the native side
 * completes the call, returning Unit.
 */
package engine.nativecalls

import app.scene.assets.EngineInstance
import engine.core.CallbackDispatcher
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

public suspend fun Int.setName(instance: EngineContext, api: EngineBlockApi, name: String): Unit {
  return suspendCancellableCoroutine { cont ->
    instance.prepare()
    val impl = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (instance.coreApi as BlockNativeApi).`setName`(api.engine.engineId, this@setName, name, impl)
    val engine = instance.engine
    EngineInstance.postPendingRender(engine)
    // Cancelling only frees the callback; nothing here undoes a rename already passed to the
    // native call.
    cont.invokeOnCancellation(ReleaseCallbackHandler(instance, engine.engineId, impl.handle))
  }
}
