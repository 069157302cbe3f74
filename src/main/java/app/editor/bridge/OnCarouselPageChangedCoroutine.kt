/*
 * Streams carousel page changes from the native editor into a flow as Int values. run checks the
 * engine, registers an event callback that sends into the producer, subscribes for the session's
 * engine, validates the instance, then suspends in awaitClose until the collector stops.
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

internal class OnCarouselPageChangedCoroutine(
    private val engine: EngineContext,
    private val source: EditorScope,
) {
    suspend fun run(producer: ProducerScope<Int>) {
        engine.ensureValid()
        // Here the producer is the target instead of a continuation, and the event callbacks let
        // it fire many times.
        val completion = NativeCallbackImpl<Int, Unit>(null, producer, null, NativeCallbacks.forEvents)
        // This id is the one the release action later passes back to end the subscription.
        val id = (engine.editor as EditorNativeApi).onCarouselPageChanged(source.session.engineId, completion)
        val instance = engine.instance
        EngineInstance.validate(instance)
        val engineId = instance.engineId
        // Keeps the subscription alive until the flow is closed, then releases it
        producer.awaitClose(ReleaseSubscriptionAction(engine, engineId, id, 1))
    }
}
