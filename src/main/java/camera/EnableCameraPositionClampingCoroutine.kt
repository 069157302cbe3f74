/*
 * Forwards clamp regions and position, depth and scale bounds to the native
 * enableCameraPositionClamping call, and resumes with Unit when its callback fires. It prepares
 * the context first, posts a pending render after the request and registers cancellation cleanup
 * last.
 */
package camera

import app.editor.bridge.ReleaseCallbackHandler
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.engine.asset.SceneApi
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.scene.SceneNativeApi

suspend fun enableCameraPositionClamping(
  engineContext: EngineContext,
  sceneApi: SceneApi,
  clampRegions: List<Any>,
  minX: Float,
  minY: Float,
  maxX: Float,
  maxY: Float,
  minZ: Float,
  maxZ: Float,
  minScale: Float,
  maxScale: Float
): Unit = suspendCancellableCoroutine { cont ->
    engineContext.prepare()

    val nativeCallback = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (engineContext.api as SceneNativeApi).enableCameraPositionClamping(
      sceneApi.engine.engineId,
      clampRegions,
      minX,
      minY,
      maxX,
      maxY,
      minZ,
      maxZ,
      minScale,
      maxScale,
      nativeCallback
    )
    engineContext.instance.postPendingRender()

    cont.invokeOnCancellation(
      ReleaseCallbackHandler(
        engineContext,
        engineContext.instance.engineId,
        nativeCallback.handle,
        6
      )
    )
}
