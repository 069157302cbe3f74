package material;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Binding (README, "The Compose binding"): material3's LocalTypography (internal to Kotlin callers). */
public final class TypographyLocals {
    private TypographyLocals() {
    }

    public static final ProvidableCompositionLocal<Typography> localTypography = TypographyKt.getLocalTypography();
}
