/*
 * Suspends around the native getZoomLevel call for the engine and scene ids, and returns the Float
 * the callback delivers. The context is prepared before the request, a pending render is posted
 * after it, and a cancellation handler is registered last.
 */
package camera

import app.editor.bridge.ReleaseCallbackHandler
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.engine.asset.SceneApi
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.scene.SceneNativeApi

suspend fun getZoomLevel(
  engineContext: EngineContext,
  sceneApi: SceneApi
): Float = suspendCancellableCoroutine { cont ->
    engineContext.prepare()

    val nativeCallback = NativeCallbackImpl<Float, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (engineContext.api as SceneNativeApi).getZoomLevel(
      sceneApi.engine.engineId,
      sceneApi.sceneId,
      nativeCallback
    )
    engineContext.instance.postPendingRender()

    // This is registered after the request, so on cancellation the handler gets the handle of the
    // callback already passed to native code.
    cont.invokeOnCancellation(
      ReleaseCallbackHandler(
        engineContext,
        engineContext.instance.engineId,
        nativeCallback.handle,
        12
      )
    )
}
