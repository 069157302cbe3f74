// Stand-in for coil-compose's AsyncImage without an image loader (coil-compose is not served, only
// coil-compose-base): the base AsyncImage with an ImageLoader of the composition's context,
// remembered per context.
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) {
    val context = LocalContext.current
    // Builds a fresh loader per context, kept only while this call stays composed, so no cache is
    // shared between calls; coil-compose instead passes the app-wide singleton ImageLoader.
    val loader = remember(context) { ImageLoader(context) }
    AsyncImage(
        model, contentDescription, loader, modifier, placeholder, error, fallback, onLoading, onSuccess, onError,
        alignment, contentScale, alpha, colorFilter, filterQuality,
    )
}
