/*
 * Subscribes a producer scope to native selection-change notifications and keeps it open until the
 * scope closes, then releases the subscription by the id the native call returned.
 */
package engine.nativecalls

import app.util3.PlatformUtils
import engine.context.CallbackDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun EngineBlockApi.onSelectionChangedCoroutine(scope: ProducerScope<Unit>) {
    instance.checkAvailable()
    // Tied to the producer scope instead of a single continuation and dispatched on Background, so
    // it serves repeated notifications.
    val token = NativeCallbackImpl<Unit, Unit>(
        scope = scope,
        context = CallbackDispatcher.Background,
    )
    val source = instance
    val subscriptionId = (source.nativeApi as BlockNativeApi).onSelectionChanged(engine.engineId, token)
    source.engine.postPendingRender()
    // Captured right after subscribing, so the close handler compares against the id that owned
    // the subscription even if the engine later runs with another id.
    val engineId = source.engine.engineId
    // awaitClose suspends until the scope is closed or cancelled; the subscription stays
    // registered until then.
    scope.awaitClose(
        block = {
            // Release the native subscription only if the same engine is still running
            if (source.engine.isRunning() && engineId == source.engine.engineId) {
                source.engine.coreApi.releaseSubscription(engineId, subscriptionId)
            }
        },
    )
}
