/*
 * Suspends until the native block API returns the named enum property of the receiver as a string,
 * and frees the pending native callback if the coroutine is cancelled first.
 */
package engine.nativecalls

import app.scene.assets.EngineInstance
import engine.core.CallbackDispatcher
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

public suspend fun Int.getEnum(instance: EngineContext, api: EngineBlockApi, propertyName: String): String {
  return suspendCancellableCoroutine { cont ->
    instance.prepare()
    val impl = NativeCallbackImpl<String, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (instance.coreApi as BlockNativeApi).`getEnum`(api.engine.engineId, this@getEnum, propertyName,
        impl)
    val engine = instance.engine
    EngineInstance.postPendingRender(engine)
    // On cancellation, frees the callback's handle, but only while the engine with this id still
    // runs.
    cont.invokeOnCancellation(ReleaseCallbackHandler(instance, engine.engineId, impl.handle))
  }
}
