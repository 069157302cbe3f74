package app.scene.assets

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.jalvodex.AssetLoader as AssetContentLoader

/**
 * Loads content for all built-in asset sources from the same backing [Uri],
 * skipping the sources contained in [excludedProviders].
 *
 * Each source's `content.json` lives at `<backingUri>/<sourceKey>/content.json`.
 */
internal suspend fun CoroutineScope.loadAllSources(
    engine: EngineInstance,
    backingAssetCategory: Uri,
    excludedProviders: Set<AssetSource2>,
) {
    engine.checkMainThread()
    val included = AssetSource2.values().filter { it !in excludedProviders }

    // Every source loads concurrently; returning only after all jobs join.
    included.toSet().map { assetCategory ->
        launch {
            val contentJsonUri = Uri.parse("$backingAssetCategory/${assetCategory.sourceId}/content.json")
            (engine.contentLoader as AssetContentLoader).populateAssetSource(assetCategory.sourceId, contentJsonUri, backingAssetCategory)
        }
    }.forEach { it.join() }
}
