package ly.img.engine.internal.android

import android.net.Uri
import appcontext.ApplicationContextHolder
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import ly.img.engine.internal.model.ErrorResult
import ly.img.engine.internal.model.FetchResult
import ly.img.engine.internal.model.SuccessResult

/**
 * Stands in for the engine's resource loader service: one instance per native engine id, kept
 * until the engine stops. The stand-in engine loads no resources of its own, so the dispatcher that
 * loads would run on is not kept. A load asked for by a caller reads the resource (any URI that the
 * content resolver opens: file, content, android.resource) into a file of its own at once; its
 * state reads as done with that file, or as failed with the error, until the result is freed.
 */
class ResourceLoaderService {
    private val results = ConcurrentHashMap<Int, FetchResult>()

    fun setEngineDispatcher(dispatcher: CoroutineDispatcher) {
    }

    fun loadResource(requestId: Int, uri: String) {
        results[requestId] = try {
            val context = requireNotNull(ApplicationContextHolder.context) { "No application context." }
            val file = File.createTempFile("resource", null, context.cacheDir)
            requireNotNull(context.contentResolver.openInputStream(Uri.parse(uri))) { "Unable to open $uri." }.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            SuccessResult(file)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    fun getLoadFullState(requestId: Int): FetchResult? = results[requestId]

    fun getLoadResult(requestId: Int): String = (results[requestId] as SuccessResult).file.absolutePath

    fun freeLoadResult(requestId: Int) {
        (results.remove(requestId) as? SuccessResult)?.file?.delete()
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
