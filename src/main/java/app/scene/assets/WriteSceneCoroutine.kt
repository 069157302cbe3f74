/*
 * Serializes a scene to a string and hands it, with the scene file and both directories, to
 * MoveFileJob on the IO dispatcher. Any Exception is logged instead of rethrown, so the caller
 * goes on whether or not the write succeeded.
 */
package app.scene.assets

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun writeSceneCoroutine(
    engine: EngineInstance,
    sceneId: Int,
    contentDir: File,
    sceneFile: File,
    assetsDir: File,
) {
    // Only Exception is caught, so Errors such as OutOfMemoryError still propagate to the caller.
    try {
        val sceneApi = engine.sceneApi
        val sceneString = sceneApi.saveToString(
            sceneId,
            listOf("blob", "buffer", "bundle", "file", "http", "https", "content"),
        )
        // The write runs on Dispatchers.IO, off the caller's thread, and withContext suspends
        // until MoveFileJob returns.
        val writeDispatcher = Dispatchers.IO
        @Suppress("UNCHECKED_CAST")
        withContext(writeDispatcher, MoveFileJob(sceneFile, assetsDir, sceneString, contentDir, null) as suspend CoroutineScope.() -> Any?)
    } catch (exception: Exception) {
        // The failure is logged with its cause, as startEngine logs a scene that it cannot recover.
        Log.e("EngineInstance", "Unable to write scene to path = $contentDir", exception)
    }
}
