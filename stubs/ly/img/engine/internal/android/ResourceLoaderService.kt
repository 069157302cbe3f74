package ly.img.engine.internal.android

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Stands in for the engine's resource loader service: one instance per native engine id, kept
 * until the engine stops. The stand-in engine loads no resources, so the dispatcher that loads
 * would run on is not kept.
 */
class ResourceLoaderService {
    fun setEngineDispatcher(dispatcher: CoroutineDispatcher) {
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
