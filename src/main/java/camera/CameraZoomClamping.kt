/*
 * Queries whether camera zoom clamping is enabled for a scene block and returns the Boolean
 * delivered by a one-shot native callback. The coroutine stays suspended until that callback
 * fires. Cancelling it while waiting releases the pending callback handle.
 */
package camera

import cancellation.ReleasePendingCallbackAction
import engine.CallbackDispatcher
import engine.EngineContext
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.scene.SceneNativeApi
import app.engine.asset.SceneApi

suspend fun EngineContext.CameraZoomClamping(sceneApi: SceneApi, blockId: Int): Boolean {
  return suspendCancellableCoroutine { continuation ->
    checkAvailable()
    val callback = NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher.ONE_SHOT)
    (nativeApi as SceneNativeApi).isCameraZoomClampingEnabled(
      engineId = sceneApi.engine.engineId,
      sceneBlockId = blockId,
      callback = callback,
    )
    EngineInstance.postPendingRender(instance)
    // The handle is only released on cancellation; a normal callback completion leaves this hook
    // unused.
    continuation.invokeOnCancellation(
      ReleasePendingCallbackAction(this, instance.engineId, callback.handle, 15),
    )
  }
}
