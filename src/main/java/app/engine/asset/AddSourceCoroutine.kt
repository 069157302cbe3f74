/*
 * Hands an existing asset source to the native layer for the scene's engine and suspends until the
 * callback resumes it. If the coroutine is cancelled, the callback is cancelled by its handle.
 */
package app.engine.asset

import app.scene.assets.EngineInstance
import bridge.CallbackDispatcher
import bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.AssetSource
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.asset.AssetNativeApi

internal suspend fun EngineContext.addSource(scene: SceneApi, assetSource: AssetSource) {
    suspendCancellableCoroutine<Unit> { continuation ->
        checkAlive()
        // The continuation is passed to the callback here; the block itself never resumes it.
        val impl = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher.Default)
        (nativeApi as AssetNativeApi).addSource(
            scene.engine.getEngineId(),
            assetSource,
            impl,
        )
        val engineInstance = this.engineInstance
        EngineInstance.postPendingRender(engineInstance)
        val handle = impl.handle
        val engineId = engineInstance.getEngineId()
        continuation.invokeOnCancellation { cancelCallback(engineId, handle) }
    }
}
