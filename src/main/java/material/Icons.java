package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Binding (README, "The Compose binding"): material3's Icon in compiled form (defaults bit 8: no tint given, the content colour). */
public final class Icons {
    private Icons() {
    }

    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        AssetScreenWrappersKt.IconCall(imageVector, contentDescription, (defaults & 4) != 0 ? null : modifier,
                (defaults & 8) != 0 ? null : tint, composer, 0);
    }
}
