package image;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

/**
 * An asset's thumbnail in the compiled form that the picker's cell calls (app.picker.ui.AssetItemContent):
 * the modifier, the image's uri, its description, a placeholder (none), its scale, whether it crossfades
 * (not here), the corner radius in dp; the composer, its change flags and the defaults mask.
 */
public final class ThumbnailKt {
    private ThumbnailKt() {
    }

    public static void Thumbnail(Modifier modifier, String uri, String contentDescription, Object placeholder, int placeholderColor,
            ContentScale contentScale, boolean crossfade, float cornerRadius, Composer composer, int changed, int defaults) {
        ThumbnailContentKt.ThumbnailContent(modifier, uri, contentDescription, contentScale, cornerRadius, composer, 0);
    }
}
