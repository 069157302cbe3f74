/*
 * Subscribes to the scene's active-change events on the native engine, delivering callbacks into
 * the producer scope. It then suspends until that scope's channel closes, and the subscription is
 * released at that point.
 */
package camera

import engine.CallbackDispatcher
import engine.EngineContext
import app.scene.assets.EngineInstance
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.scene.SceneNativeApi
import app.engine.asset.SceneApi
import engine.nativecalls.ReleaseSubscriptionAction

suspend fun EngineContext.ActiveChangeListener(jobScope: ProducerScope<Unit>, sceneApi: SceneApi) {
  // Runs before any callback or native subscription is created.
  checkAvailable()
  val callback = NativeCallbackImpl<Unit, Unit>(jobScope = jobScope, dispatcher = CallbackDispatcher.SUBSCRIPTION)
  val subscriptionId = (nativeApi as SceneNativeApi).onActiveChanged(
    engineId = sceneApi.engine.engineId,
    callback = callback,
  )

  EngineInstance.postPendingRender(instance)

  val releaseAction = ReleaseSubscriptionAction(this, instance.engineId, subscriptionId, 5)
  // Suspends until the channel is closed or cancelled, then runs releaseAction for the
  // subscriptionId returned above.
  jobScope.awaitClose(releaseAction)
}
