/*
 * Turns editor history updates into a flow in which each update is a Unit signal with no payload.
 * run checks the engine, registers an event callback feeding the producer, subscribes for the
 * session's engine, validates the instance, then waits in awaitClose.
 */
package app.editor.bridge

import engine.EngineContext
import engine.NativeCallbacks
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi
import app.scene.assets.EngineInstance
import engine.nativecalls.ReleaseSubscriptionAction

internal class OnHistoryUpdatedCoroutine(
    private val engine: EngineContext,
    private val source: EditorScope,
) {
    suspend fun run(producer: ProducerScope<Unit>) {
        engine.ensureValid()
        // The producer, not a continuation, receives the values, so the callback can fire
        // repeatedly.
        val completion = NativeCallbackImpl<Unit, Unit>(null, producer, null, NativeCallbacks.forEvents)
        // The returned id ties the later release to this subscription.
        val id = (engine.editor as EditorNativeApi).onHistoryUpdated(source.session.engineId, completion)
        val instance = engine.instance
        EngineInstance.validate(instance)
        val engineId = instance.engineId
        // Keeps the subscription alive until the flow is closed, then releases it
        producer.awaitClose(ReleaseSubscriptionAction(engine, engineId, id, 2))
    }
}
