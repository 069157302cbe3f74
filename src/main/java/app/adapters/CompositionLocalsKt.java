package app.adapters;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.text.font.FontFamily;

/**
 * Binding (README, "The Compose binding"): Compose UI's composition locals under the names that
 * the canvas menu's compiled row reads them by (LocalDensity, LocalFontFamilyResolver,
 * LocalLayoutDirection).
 */
public final class CompositionLocalsKt {
    public static final ProvidableCompositionLocal<Density> LOCAL_DENSITY = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<FontFamily.Resolver> LOCAL_FONT_FAMILY_RESOLVER = androidx.compose.ui.platform.CompositionLocalsKt.getLocalFontFamilyResolver();
    public static final ProvidableCompositionLocal<LayoutDirection> LOCAL_LAYOUT_DIRECTION = androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();

    private CompositionLocalsKt() {
    }
}
