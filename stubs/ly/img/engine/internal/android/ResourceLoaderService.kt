package ly.img.engine.internal.android

import android.net.Uri
import app.jalvodex.LoadMappingUpdater
import appcontext.ApplicationContextHolder
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ly.img.engine.internal.model.ErrorResult
import ly.img.engine.internal.model.FetchResult
import ly.img.engine.internal.model.ProgressResult
import ly.img.engine.internal.model.SuccessResult

/**
 * Stands in for the engine's resource loader service: one instance per native engine id, kept
 * until the engine stops. A load asked for by a caller reads the resource (any URI that the content
 * resolver opens: file, content, android.resource) into a file of its own at once; its state reads
 * as in progress until `LoadMappingUpdater`, run on the engine's dispatcher, stores it in
 * [loadMapping] as done with that file, or as failed with the error, until the result is freed.
 */
class ResourceLoaderService {
    @JvmField
    val loadMapping = ConcurrentHashMap<Int, FetchResult>()
    private var engineDispatcher: CoroutineDispatcher = Dispatchers.Unconfined

    fun setEngineDispatcher(dispatcher: CoroutineDispatcher) {
        engineDispatcher = dispatcher
    }

    fun loadResource(requestId: Int, uri: String) {
        loadMapping[requestId] = ProgressResult(0)
        val result = try {
            val context = requireNotNull(ApplicationContextHolder.context) { "No application context." }
            val file = File.createTempFile("resource", null, context.cacheDir)
            requireNotNull(context.contentResolver.openInputStream(Uri.parse(uri))) { "Unable to open $uri." }.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            SuccessResult(file)
        } catch (e: Exception) {
            ErrorResult(e)
        }
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(engineDispatcher).launch(block = LoadMappingUpdater(this, requestId, result, null) as suspend CoroutineScope.() -> Unit)
    }

    fun getLoadFullState(requestId: Int): FetchResult? = loadMapping[requestId]

    fun getLoadResult(requestId: Int): String = (loadMapping[requestId] as SuccessResult).file.absolutePath

    fun freeLoadResult(requestId: Int) {
        (loadMapping.remove(requestId) as? SuccessResult)?.file?.delete()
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
