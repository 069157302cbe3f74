/*
 * Calls the native getSceneList with only the engine id and suspends until the callback supplies a
 * List of Int. The context is prepared first, a pending render is posted after the request, and a
 * cancellation handler is registered last.
 */
package camera

import app.editor.bridge.ReleaseCallbackHandler
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.engine.asset.SceneApi
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.scene.SceneNativeApi

suspend fun getSceneList(
  engineContext: EngineContext,
  sceneApi: SceneApi
): List<Int> = suspendCancellableCoroutine { cont ->
    engineContext.prepare()

    val nativeCallback =
      NativeCallbackImpl<List<Int>, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (engineContext.api as SceneNativeApi).getSceneList(
      sceneApi.engine.engineId,
      nativeCallback
    )
    engineContext.instance.postPendingRender()

    // On cancellation, the engine id and the callback handle are passed to the release handler.
    cont.invokeOnCancellation(
      ReleaseCallbackHandler(
        engineContext,
        engineContext.instance.engineId,
        nativeCallback.handle,
        8
      )
    )
}
