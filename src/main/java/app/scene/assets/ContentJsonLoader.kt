package app.scene.assets

import android.net.Uri
import remote.AssetContentLoader

/**
 * Loads a single asset source's `content.json`.
 */
internal suspend fun EngineInstance.contentJsonLoader(
    providerId: String,
    contentJsonUri: Uri,
    baseUri: Uri,
) {
    (contentLoader as AssetContentLoader).loadContent(providerId, contentJsonUri, baseUri)
}
