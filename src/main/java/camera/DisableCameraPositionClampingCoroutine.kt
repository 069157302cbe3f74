/*
 * Wraps the native disableCameraPositionClamping call for one scene as a suspending function that
 * returns once the callback completes with Unit. The steps run in order: prepare, the native
 * request with the engine and scene ids, a pending render, then registration of the cancellation
 * handler.
 */
package camera

import app.editor.bridge.ReleaseCallbackHandler
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.engine.asset.SceneApi
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.scene.SceneNativeApi

suspend fun disableCameraPositionClamping(
  engineContext: EngineContext,
  sceneApi: SceneApi
): Unit = suspendCancellableCoroutine { cont ->
    engineContext.prepare()

    val nativeCallback = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (engineContext.api as SceneNativeApi).disableCameraPositionClamping(
      sceneApi.engine.engineId,
      sceneApi.sceneId,
      nativeCallback
    )
    engineContext.instance.postPendingRender()

    // If the caller is cancelled, the engine id and this callback's handle are passed to the
    // release handler.
    cont.invokeOnCancellation(
      ReleaseCallbackHandler(
        engineContext,
        engineContext.instance.engineId,
        nativeCallback.handle,
        4
      )
    )
}
