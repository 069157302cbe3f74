/*
 * Fetches the license of one asset source from the native layer, suspending until the callback
 * resumes with it or with null. The request targets the scene's engine, while cancellation targets
 * this context's engine through the callback's handle.
 */
package app.engine.asset

import app.scene.assets.EngineInstance
import bridge.CallbackDispatcher
import bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.AssetLicense
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.asset.AssetNativeApi

internal suspend fun EngineContext.getLicense(scene: SceneApi, sourceId: String): AssetLicense? {
    return suspendCancellableCoroutine<AssetLicense?> { continuation ->
        checkAlive()
        val impl = NativeCallbackImpl<AssetLicense?, Unit>(continuation, dispatcher = CallbackDispatcher.Default)
        (nativeApi as AssetNativeApi).getLicense(
            scene.engine.getEngineId(),
            sourceId,
            impl,
        )
        val engineInstance = this.engineInstance
        EngineInstance.postPendingRender(engineInstance)
        val handle = impl.handle
        val engineId = engineInstance.getEngineId()
        continuation.invokeOnCancellation { cancelCallback(engineId, handle) }
    }
}
