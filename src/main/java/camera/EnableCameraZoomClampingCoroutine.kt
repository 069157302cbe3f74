/*
 * Forwards clamp regions, zoom limits and x/y bounds to the native enableCameraZoomClamping call,
 * and returns once its Unit callback completes. Prepare, request, pending render and cancellation
 * registration run in that order.
 */
package camera

import app.editor.bridge.ReleaseCallbackHandler
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.engine.asset.SceneApi
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.scene.SceneNativeApi

suspend fun enableCameraZoomClamping(
  engineContext: EngineContext,
  sceneApi: SceneApi,
  clampRegions: List<Any>,
  minZoom: Float,
  maxZoom: Float,
  minX: Float,
  maxX: Float,
  minY: Float,
  maxY: Float
): Unit = suspendCancellableCoroutine { cont ->
    engineContext.prepare()

    val nativeCallback = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (engineContext.api as SceneNativeApi).enableCameraZoomClamping(
      sceneApi.engine.engineId,
      clampRegions,
      minZoom,
      maxZoom,
      minX,
      maxX,
      minY,
      maxY,
      nativeCallback
    )
    engineContext.instance.postPendingRender()

    cont.invokeOnCancellation(
      ReleaseCallbackHandler(
        engineContext,
        engineContext.instance.engineId,
        nativeCallback.handle,
        7
      )
    )
}
