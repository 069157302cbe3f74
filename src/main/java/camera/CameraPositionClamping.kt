/*
 * Asks the native scene API whether camera position clamping is enabled for a scene block. The
 * coroutine suspends until the one-shot callback resumes it with the Boolean. If the coroutine is
 * cancelled first, the pending callback's handle is released.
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

suspend fun EngineContext.CameraPositionClamping(sceneApi: SceneApi, blockId: Int): Boolean {
  return suspendCancellableCoroutine { continuation ->
    checkAvailable()
    val callback = NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher.ONE_SHOT)
    (nativeApi as SceneNativeApi).isCameraPositionClampingEnabled(
      engineId = sceneApi.engine.engineId,
      sceneBlockId = blockId,
      callback = callback,
    )
    EngineInstance.postPendingRender(instance)
    // Registered after the request is issued, so cancellation releases this specific callback's
    // handle.
    continuation.invokeOnCancellation(
      ReleasePendingCallbackAction(this, instance.engineId, callback.handle, 14),
    )
  }
}
