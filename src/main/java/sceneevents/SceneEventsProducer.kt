package sceneevents

import app.engine.EngineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * The scene's changes as a callbackFlow's producer (ObserveStateJob): one Unit for each new active
 * scene, until the collector stops.
 */
class SceneEventsProducer(
    val scene: EngineContext,
    completion: Continuation<*>?,
    val owner: EngineContext,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(producer: ProducerScope<Any?>) {
        val activeChanged = owner.onActiveChanged { producer.trySend(Unit) }
        producer.awaitClose { activeChanged.close() }
    }
}
