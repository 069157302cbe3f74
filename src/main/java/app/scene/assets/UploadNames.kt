package app.scene.assets

import android.net.Uri
import app.engine.EngineContext
import app.engine.asset.findAllSources

// Names that the upload sources' collector (UploadCollector.kt) calls, bound to the asset API's calls.

/** The ids of all the engine's asset sources. */
internal suspend fun EngineContext.findAllSources(): List<String> = findAllSources(this)

/** Loads a category's content.json into its source. */
internal suspend fun ContentJsonLoader(engine: EngineInstance, category: AssetCategory, contentUri: Uri, baseUri: Uri) =
    engine.contentJsonLoader(category.sourceId, contentUri, baseUri)

/** The scene loader's name for the engine that it loads into. */
typealias SceneContext = EngineInstance

/** The block that loads every built-in source but [loadFinished] from [sourceUri] (the font loader's form). */
@Suppress("UNUSED_PARAMETER")
fun SourceLoadAllSuspend(sourceUri: Uri, loadFinished: Set<AssetSource2>, loadFinishedLambda: Any?, loadFinishedReceiver: EngineInstance): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { loadAllSources(loadFinishedReceiver, sourceUri, loadFinished) }
