/*
 * Suspends around the native getMode call, sending the engine and scene ids and resuming with the
 * Int passed to the callback. The request comes after prepare and before a pending render is
 * posted, and on cancellation the callback's handle is released.
 */
package camera

import app.editor.bridge.ReleaseCallbackHandler
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.engine.asset.SceneApi
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.scene.SceneNativeApi

suspend fun getMode(
  engineContext: EngineContext,
  sceneApi: SceneApi
): Int = suspendCancellableCoroutine { cont ->
    engineContext.prepare()

    // The Int type argument fixes the type the continuation is resumed with.
    val nativeCallback = NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (engineContext.api as SceneNativeApi).getMode(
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
        10
      )
    )
}
