package app.scene.assets

import android.net.Uri
import app.jalvodex.AssetLoader as AssetContentLoader

/**
 * Loads a single asset source's `content.json`.
 */
internal suspend fun EngineInstance.contentJsonLoader(
    providerId: String,
    contentJsonUri: Uri,
    baseUri: Uri,
) {
    (contentLoader as AssetContentLoader).populateAssetSource(providerId, contentJsonUri, baseUri)
}
