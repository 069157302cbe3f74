/*
 * Suspends around the native getPages call, sending only the engine id and resuming with the List
 * of Int delivered to the callback. Prepare, request, pending render and cancellation registration
 * run in that order.
 */
package camera

import app.editor.bridge.ReleaseCallbackHandler
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.engine.asset.SceneApi
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.scene.SceneNativeApi

suspend fun getPages(
  engineContext: EngineContext,
  sceneApi: SceneApi
): List<Int> = suspendCancellableCoroutine { cont ->
    engineContext.prepare()

    // The List<Int> type argument matches the function's declared result.
    val nativeCallback =
      NativeCallbackImpl<List<Int>, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (engineContext.api as SceneNativeApi).getPages(
      sceneApi.engine.engineId,
      nativeCallback
    )
    engineContext.instance.postPendingRender()

    cont.invokeOnCancellation(
      ReleaseCallbackHandler(
        engineContext,
        engineContext.instance.engineId,
        nativeCallback.handle,
        11
      )
    )
}
