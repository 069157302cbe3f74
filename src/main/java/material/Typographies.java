package material;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Binding (README, "The Compose binding"): material3's LocalTypography under the asset library's name. */
public final class Typographies {
    public static final ProvidableCompositionLocal<Typography> LOCAL = TypographyLocals.localTypography;

    private Typographies() {
    }
}
