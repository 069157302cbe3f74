package engine.nativecalls

import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Feeds selection-change events into scope as Unit, delivered on the background dispatcher.
 */
internal suspend fun EngineBlockApi.onSelectionChangedCoroutine(scope: ProducerScope<Unit>) {
    checkAvailable()
    val token = NativeCallbackImpl<Unit, Unit>(
        scope = scope,
        dispatcher = CallbackDispatcher.Background,
    )
    val source = this
    val subscriptionId = (source.nativeApi as BlockNativeApi).onSelectionChanged(engine.getEngineId(), token)
    EngineInstance.postPendingRender(source.engine)
    // The engine id is captured now, so the cleanup below can tell whether the engine was
    // restarted under a new id meanwhile.
    val engineId = source.engine.getEngineId()
    scope.awaitClose(
        block = {
            // Release the native subscription only if the same engine is still running
            if (source.engine.isRunning && engineId == source.engine.getEngineId()) {
                source.engine.coreApi.releaseSubscription(engineId, subscriptionId)
            }
        },
    )
}
