/*
 * Registers a local asset source built from the given definitions and waits for the native layer
 * to confirm through a callback that resumes the continuation. Cancelling the wait cancels that
 * callback by handle on this context's engine.
 */
package app.engine.asset

import app.scene.assets.EngineInstance
import bridge.CallbackDispatcher
import bridge.EngineContext
import fetch.AssetDefinitionFetcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.AssetDefinition
import ly.img.engine.AssetSource
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.asset.AssetNativeApi

internal suspend fun EngineContext.addLocalSource(
    scene: EngineContext,
    sourceId: String,
    assets: List<AssetDefinition>,
    getBlob: ((assetId: String, source: AssetSource) -> ByteArray?)?,
    fetchAssetDefinition: AssetDefinitionFetcher?,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        checkAlive()
        val impl = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher.Default)
        // Both optional hooks go into the source object and are also passed separately to the
        // native call; either may be null.
        val source = LocalAssetSource(sourceId, assets, getBlob, fetchAssetDefinition)

        (nativeApi as AssetNativeApi).addLocalSource(
            scene.engine.getEngineId(),
            source,
            getBlob,
            fetchAssetDefinition,
            impl,
        )
        val engineInstance = this.engineInstance
        EngineInstance.postPendingRender(engineInstance)
        val handle = impl.handle
        val engineId = engineInstance.getEngineId()
        continuation.invokeOnCancellation { cancelCallback(engineId, handle) }
    }
}
