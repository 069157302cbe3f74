/*
 * Suspends around the native getCurrentPage call for the given engine and scene ids, and resumes
 * with the Int the callback delivers. The context is prepared before the request, a pending render
 * is posted after it, and on cancellation the callback handle goes to the release handler.
 */
package camera

import app.editor.bridge.ReleaseCallbackHandler
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.engine.asset.SceneApi
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.scene.SceneNativeApi

suspend fun getCurrentPage(
  engineContext: EngineContext,
  sceneApi: SceneApi
): Int = suspendCancellableCoroutine { cont ->
    engineContext.prepare()

    val nativeCallback = NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (engineContext.api as SceneNativeApi).getCurrentPage(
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
        9
      )
    )
}
