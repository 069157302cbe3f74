/*
 * Fills a lazy row for AssetGrid. Each wrapped asset, up to the section's perPage, becomes a
 * square cropped thumbnail that reports its click and long click. When the section names a
 * library, a "see all" button is added after the thumbnails.
 */
package assetrow

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.assets.getMetaOrDefault
import app.assets.getUri
import app.editor.engine.combinedClickableModifier
import app.wrapped.WrappedAsset
import coil.ImageLoader
import coil.compose.AsyncImage
import functions.Handler
import library.AssetType
import library.SectionSettings

/**
 * AssetGrid's row items: each wrapped asset as a square thumbnail (its "thumbUri", else its uri),
 * described by its label, that reports clicks and long clicks; at most the section's perPage of them. When the section names
 * a library, a last item opens it ("see all").
 */
class AssetRowContent(
    private val changed: Int,
    private val wrappedAssets: List<*>,
    private val onAssetClick: Handler,
    private val onAssetLongClick: Handler,
    private val onSeeAllClick: Handler,
    private val assetType: AssetType,
    private val sectionSettings: SectionSettings?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null sectionSettings or perPage means no limit. For example, perPage 4 with 10 assets
        // shows the first 4.
        val shown = wrappedAssets.take(sectionSettings?.perPage ?: Int.MAX_VALUE)
        // The count comes from the trimmed list, so index always falls inside shown.
        scope.items(shown.size) { index ->
            val item = shown[index] as WrappedAsset
            // Read inside the item so the loader follows the context of the current composition.
            val context = LocalContext.current
            // Keyed on context: recomposing keeps the same ImageLoader, and only a new context
            // builds a new one.
            val loader = remember(context) { ImageLoader(context) }
            // The model is the asset's "thumbUri" meta value, else its uri. Crop fills the 1:1 box
            // that spans the row's height.
            AsyncImage(
                model = item.asset.getMetaOrDefault("thumbUri", item.asset.getUri()),
                contentDescription = item.asset.label,
                imageLoader = loader,
                modifier = combinedClickableModifier(
                    Modifier.fillMaxHeight().aspectRatio(1f),
                    { onAssetLongClick(item) },
                    { onAssetClick(item) },
                ),
                contentScale = ContentScale.Crop,
            )
        }
        // Read after the assets so the "see all" item is always last.
        val library = sectionSettings?.library
        if (library != null) {
            // Only one extra item is added, and only when a library is named.
            scope.item {
                // The click hands the library itself, not an asset, to onSeeAllClick.
                IconButton(onClick = { onSeeAllClick(library) }, modifier = Modifier.fillMaxHeight()) {
                    Icon(Icons.Filled.ArrowForward, contentDescription = null)
                }
            }
        }
    }
}
