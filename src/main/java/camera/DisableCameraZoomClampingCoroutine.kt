/*
 * Suspends around the native disableCameraZoomClamping call for the scene that sceneApi
 * identifies. It prepares the context, sends the engine and scene ids with a Unit callback, posts
 * a pending render and registers cancellation cleanup, in that order.
 */
package camera

import app.editor.bridge.ReleaseCallbackHandler
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.engine.asset.SceneApi
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.scene.SceneNativeApi

suspend fun disableCameraZoomClamping(
  engineContext: EngineContext,
  sceneApi: SceneApi
): Unit = suspendCancellableCoroutine { cont ->
    engineContext.prepare()

    // The function can resume only through this callback, which carries the continuation.
    val nativeCallback = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (engineContext.api as SceneNativeApi).disableCameraZoomClamping(
      sceneApi.engine.engineId,
      sceneApi.sceneId,
      nativeCallback
    )
    engineContext.instance.postPendingRender()

    cont.invokeOnCancellation(
      ReleaseCallbackHandler(
        engineContext,
        engineContext.instance.engineId,
        nativeCallback.handle,
        5
      )
    )
}
