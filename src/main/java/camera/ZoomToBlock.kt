/*
 * Immediately zooms the scene's camera to fit a block, forwarding the padding for each side and
 * the forceUpdate flag unchanged to the native API. The coroutine suspends until the one-shot
 * callback reports completion; no value is returned. Cancelling while waiting releases the pending
 * callback.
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

suspend fun EngineContext.ZoomToBlock(
  sceneApi: SceneApi,
  blockId: Int,
  paddingLeft: Float,
  paddingTop: Float,
  paddingRight: Float,
  paddingBottom: Float,
  forceUpdate: Boolean,
) {
  suspendCancellableCoroutine<Unit> { continuation ->
    checkAvailable()
    // The Unit result type means the callback only signals that the zoom finished.
    val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher.ONE_SHOT)
    (nativeApi as SceneNativeApi).immediateZoomToBlock(
      sceneApi.engine.engineId,
      blockId,
      paddingLeft,
      paddingTop,
      paddingRight,
      paddingBottom,
      forceUpdate,
      callback,
    )
    EngineInstance.postPendingRender(instance)
    // Set up after the native call, so a cancelled caller releases the callback still held for
    // this request.
    continuation.invokeOnCancellation(
      ReleasePendingCallbackAction(this, instance.engineId, callback.handle, 13),
    )
  }
}
