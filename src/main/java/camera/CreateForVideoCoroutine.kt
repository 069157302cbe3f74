/*
 * Wraps the native createForVideo call as a suspending function that returns an Int: the engine
 * context is prepared, the request goes out with only the engine id, a pending render is posted,
 * and a cancellation handler is registered last.
 */
package camera

import app.editor.bridge.ReleaseCallbackHandler
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.engine.asset.SceneApi
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.scene.SceneNativeApi

suspend fun createForVideo(
  engineContext: EngineContext,
  sceneApi: SceneApi
): Int = suspendCancellableCoroutine { cont ->
    engineContext.prepare()

    // The callback holds the continuation, so its Int type argument must match the function's
    // return type.
    val nativeCallback = NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackDispatcher.dispatcher)
    (engineContext.api as SceneNativeApi).createForVideo(
      sceneApi.engine.engineId,
      nativeCallback
    )
    engineContext.instance.postPendingRender()

    cont.invokeOnCancellation(
      ReleaseCallbackHandler(
        engineContext,
        engineContext.instance.engineId,
        nativeCallback.handle,
        3
      )
    )
}
