/*
 * Suspends until the native query for the receiver's solid fill color completes, then returns the
 * color as an RGBAColor.
 */
package engine.nativecalls

import app.scene.assets.EngineInstance
import engine.core.CallbackDispatcher
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.RGBAColor
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

public suspend fun Int.getFillColor(instance: EngineContext, api: EngineBlockApi): RGBAColor {
  return suspendCancellableCoroutine { cont ->
    instance.prepare()
    // The continuation goes into the callback wrapper, so the native side, not this block, decides
    // when the call resumes.
    val impl = NativeCallbackImpl<RGBAColor, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (instance.coreApi as BlockNativeApi).`getFillSolidColor`(api.engine.engineId, this@getFillColor,
        impl)
    val engine = instance.engine
    EngineInstance.postPendingRender(engine)
    cont.invokeOnCancellation(ReleaseCallbackHandler(instance, engine.engineId, impl.handle))
  }
}
