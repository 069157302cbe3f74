/*
 * Suspends until the native asset layer has added one asset definition to a source for the scene's
 * engine. A callback object wrapping the continuation resumes the coroutine, and cancelling the
 * coroutine cancels that callback by its handle.
 */
package app.engine.asset

import app.scene.assets.EngineInstance
import bridge.CallbackDispatcher
import bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.AssetDefinition
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.asset.AssetNativeApi

internal suspend fun EngineContext.addAsset(
    scene: EngineContext,
    sourceId: String,
    definition: AssetDefinition,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        checkAlive()
        val impl = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher.Default)
        (nativeApi as AssetNativeApi).addAsset(
            scene.engine.getEngineId(),
            sourceId,
            definition,
            impl,
        )
        val engineInstance = this.engineInstance
        EngineInstance.postPendingRender(engineInstance)
        val handle = impl.handle
        val engineId = engineInstance.getEngineId()
        // Cancellation uses this context's engine id, not the scene's, together with the handle of
        // the callback just issued.
        continuation.invokeOnCancellation { cancelCallback(engineId, handle) }
    }
}
