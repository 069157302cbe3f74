package ly.img.engine.internal.android

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Stands in for the engine's resource loader service: one instance per native engine id, kept
 * until the engine stops, running its loads on the engine's dispatcher.
 */
class ResourceLoaderService {
    var engineDispatcher: CoroutineDispatcher? = null
        private set

    fun setEngineDispatcher(dispatcher: CoroutineDispatcher) {
        engineDispatcher = dispatcher
    }

    companion object {
        private val instances = ConcurrentHashMap<Int, ResourceLoaderService>()

        fun getInstance(engineId: Int): ResourceLoaderService =
            instances.getOrPut(engineId) { ResourceLoaderService() }

        fun removeInstance(engineId: Int) {
            instances.remove(engineId)
        }
    }
}
