package engine.nativecalls

import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.RGBAColor
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Reads through getFillSolidColor, so the result is the solid fill color as RGBAColor, resumed on
 * CallbackDispatcher.dispatcher.
 */
public suspend fun Int.getFillColor(instance: EngineContext, api: EngineBlockApi): RGBAColor {
  return suspendCancellableCoroutine { cont ->
    instance.checkAvailable()
    val impl = NativeCallbackImpl<RGBAColor, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (instance.nativeApi as BlockNativeApi).`getFillSolidColor`(api.engine.getEngineId(), this@getFillColor,
        impl)
    val engine = instance.engine
    EngineInstance.postPendingRender(engine)
    // Cancellation releases the callback only while the same engine is still running, as checked
    // in ReleaseCallbackHandler.
    cont.invokeOnCancellation(ReleaseCallbackHandler(instance, engine.getEngineId(), impl.handle))
  }
}
