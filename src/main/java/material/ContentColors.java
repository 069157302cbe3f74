package material;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

/** Binding (README, "The Compose binding"): material3's LocalContentColor under the asset library's name. */
public final class ContentColors {
    public static final ProvidableCompositionLocal<Color> LOCAL = ContentColorKt.getLocalContentColor();

    private ContentColors() {
    }
}
