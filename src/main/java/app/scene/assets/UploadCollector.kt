/*
 * Registers upload sources for images, and for video scenes also for video and audio, then loads
 * each demo category not yet installed from its content.json in parallel and waits for all of
 * them. UploadCollector wraps this as a suspend block on a CoroutineScope, so the launched loaders
 * run as children of the caller's scope.
 */
package app.scene.assets

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import upload.ZipUtils
import kotlin.coroutines.EmptyCoroutineContext

private suspend fun CoroutineScope.collectUploads(
    contentDir: Uri,
    installedTemplates: Set<AssetCategory>,
    engine: EngineInstance,
    sceneMode: SceneMode,
    hasFeature: Boolean,
) {
    engine.checkMainThread()
    val api = engine.assetApi
    // runBlocking holds the current thread until the installed source ids are known, so the later
    // checks all see one fixed snapshot.
    val installedSources = runBlocking(EmptyCoroutineContext) { api.findAllSources() }

    // A category is registered only when hasFeature is true, its source id is not installed yet
    // and it is not in installedTemplates; with hasFeature false nothing is registered.
    val doUpload = { category: AssetCategory ->
        hasFeature && !installedSources.contains(category.sourceId) && category !in installedTemplates
    }

    EngineInstance.postPendingRender(api.engine)

    if (doUpload(AssetCategory.IMAGE_UPLOAD)) {
        ZipUtils.registerUpload(api, "ly.img.image.upload", listOf(
            "image/jpeg", "image/png", "image/svg+xml", "image/gif", "image/bmp",
        ))
    }
    // Video and audio uploads apply only to video scenes; design scenes get the image upload
    // alone.
    if (sceneMode == SceneMode.VIDEO && doUpload(AssetCategory.VIDEO_UPLOAD)) {
        ZipUtils.registerUpload(api, "ly.img.video.upload", listOf("video/mp4"))
    }
    if (sceneMode == SceneMode.VIDEO && doUpload(AssetCategory.AUDIO_UPLOAD)) {
        ZipUtils.registerUpload(api, "ly.img.audio.upload", listOf(
            "audio/x-m4a", "audio/mp3", "audio/mpeg",
        ))
    }

    // The when must cover every SceneMode value to compile, so a new mode needs its own branch
    // here.
    val categories: List<AssetCategory> = when (sceneMode) {
        SceneMode.VIDEO -> listOf(AssetCategory.IMAGE, AssetCategory.VIDEO, AssetCategory.AUDIO)
        SceneMode.DESIGN -> listOf(AssetCategory.IMAGE)
    }
    // Example: a video scene with IMAGE in installedTemplates loads only VIDEO and AUDIO.
    val templateCategories = categories.filter { it !in installedTemplates }.toSet()
    val jobs = templateCategories.map { category ->
        val contentUri = Uri.parse("$contentDir/${category.sourceId}/content.json")
        launch {
            ContentJsonLoader(engine, category, contentUri, contentDir)
        }
    }

    // Joining each job keeps the function from returning before every loader has finished.
    jobs.forEach { it.join() }
}

/** The block that registers the upload sources and loads the demo categories (the font loader's form). */
@Suppress("UNUSED_PARAMETER")
fun UploadCollector(
    finishedUri: Uri,
    loadFinished: Set<AssetCategory>,
    loadFinishedLambda: Any?,
    loadFinishedReceiver: EngineInstance,
    defaultUri: SceneMode,
    recursive: Boolean,
): suspend CoroutineScope.() -> Unit = { collectUploads(finishedUri, loadFinished, loadFinishedReceiver, defaultUri, recursive) }
