/*
 * Hands a native pixel buffer to a fill through the native block API and suspends until the native
 * side returns an Int, but refuses to run unless the block engine is bound.
 */
package engine.nativecalls

import app.scene.assets.EngineInstance
import engine.core.CallbackDispatcher
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

public suspend fun setNativePixelBuffer(
  instance: EngineContext,
  api: EngineBlockApi,
  nativePixelBufferId: Int,
  fillId: Int,
  format: Int,
): Int {
  return suspendCancellableCoroutine { cont ->
    instance.prepare()
    val impl = NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    val nativeApi = instance.coreApi as BlockNativeApi
    val blockEngine = api.engine
    // When no binding is set, this throws IllegalArgumentException before the native call; prepare
    // has already run, and no cancel handler has been registered yet.
    require(blockEngine.binding != null) {
      "setNativePixelBuffer should be called after one of the Engine.bind methods."
    }
    nativeApi.`setNativePixelBuffer`(blockEngine.engineId,
        nativePixelBufferId, fillId, format, impl)
    val engine = instance.engine
    EngineInstance.postPendingRender(engine)
    cont.invokeOnCancellation(ReleaseCallbackHandler(instance, engine.engineId, impl.handle))
  }
}
