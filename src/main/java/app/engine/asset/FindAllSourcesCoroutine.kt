/*
 * Suspends until the native layer reports the ids of all asset sources on the scene's engine,
 * delivered as a list of strings through a callback wrapping the continuation.
 */
package app.engine.asset

import app.scene.assets.EngineInstance
import bridge.CallbackDispatcher
import bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.asset.AssetNativeApi

internal suspend fun EngineContext.findAllSources(scene: EngineContext): List<String> {
    return suspendCancellableCoroutine<List<String>> { continuation ->
        checkAlive()
        val impl = NativeCallbackImpl<List<String>, Unit>(continuation, dispatcher = CallbackDispatcher.Default)
        (nativeApi as AssetNativeApi).findAllSources(scene.engine.getEngineId(), impl)
        val engineInstance = this.engineInstance
        EngineInstance.postPendingRender(engineInstance)
        val handle = impl.handle
        val engineId = engineInstance.getEngineId()
        // If the caller stops waiting, the outstanding callback is cancelled by its handle.
        continuation.invokeOnCancellation { cancelCallback(engineId, handle) }
    }
}
