package observe

import app.engine.EngineContext
import app.engine.asset.SceneApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import ly.img.engine.internal.api.event.EventNativeApi

/**
 * The producer of the scene API's observeBlocks flow (SceneApi: new ObserveBlocksCoroutine(engineContext,
 * completion, sceneApi, blocks)): sends the ids of the observed blocks that each change of the engine
 * touched, until the flow's collector stops.
 */
class ObserveBlocksCoroutine(
    private val engineContext: EngineContext,
    completion: Continuation<*>?,
    private val sceneApi: SceneApi,
    private val blocks: List<Int>,
) : suspend (ProducerScope<List<Int>>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<List<Int>>) {
        engineContext.checkAvailable()
        val engineId = sceneApi.engine.getEngineId()
        val subscription = EventNativeApi.subscribe(engineId) { changed ->
            val observed = changed.filter { it in blocks }
            if (observed.isNotEmpty()) scope.trySend(observed)
        }
        scope.awaitClose { EventNativeApi.unsubscribe(engineId, subscription) }
    }
}
