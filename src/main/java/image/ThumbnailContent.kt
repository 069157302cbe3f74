/*
 * Shows an asset's thumbnail with Coil: the image at the uri is loaded asynchronously through an
 * image loader kept for each context, drawn at the given scale and clipped to corners rounded by
 * the radius.
 */
package image

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage

/** An asset's thumbnail: the image at [uri], scaled by [contentScale], its corners rounded by [cornerRadius] dp. */
@Composable
fun ThumbnailContent(modifier: Modifier, uri: String?, contentDescription: String?, contentScale: ContentScale, cornerRadius: Float) {
    val context = LocalContext.current
    // Keyed on the context, so recompositions reuse one loader and a new context builds a new one.
    val loader = remember(context) { ImageLoader(context) }
    AsyncImage(
        model = uri,
        contentDescription = contentDescription,
        imageLoader = loader,
        modifier = modifier.clip(RoundedCornerShape(cornerRadius.dp)),
        contentScale = contentScale,
    )
}
