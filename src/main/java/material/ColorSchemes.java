package material;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Binding (README, "The Compose binding"): material3's LocalColorScheme under the asset library's name. */
public final class ColorSchemes {
    public static final ProvidableCompositionLocal<ColorScheme> LOCAL = ColorSchemeLocals.localColorScheme;

    public static final ProvidableCompositionLocal<ColorScheme> localColorScheme = LOCAL;

    private ColorSchemes() {
    }
}
