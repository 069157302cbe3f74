package app.scene.assets

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remote.AssetContentLoader

/**
 * Loads content for all built-in asset sources from the same backing [Uri],
 * skipping the sources contained in [excludedProviders].
 *
 * Each source's `content.json` lives at `<backingUri>/<sourceKey>/content.json`.
 */
internal suspend fun CoroutineScope.loadAllSources(
    engine: EngineInstance,
    backingAssetCategory: Uri,
    excludedProviders: Set<BuiltInAssetSource>,
) {
    engine.checkMainThread()
    val included = BuiltInAssetSource.values().filter { it !in excludedProviders }

    // Every source loads concurrently; returning only after all jobs join.
    included.toSet().map { assetCategory ->
        launch {
            val contentJsonUri = Uri.parse("$backingAssetCategory/${assetCategory.key}/content.json")
            (engine.contentLoader as AssetContentLoader).loadContent(assetCategory.key, contentJsonUri, backingAssetCategory)
        }
    }.forEach { it.join() }
}
