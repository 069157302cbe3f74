package app.util;

import androidx.compose.runtime.Composer;

import style.ThemeStyle;
import style.ThemeStyleKind;

/** App-wide helpers the composables call (shared: add further members here). */
public final class AppUtils {
    private AppUtils() {
    }

    /** The theme style of the kind, remembered in the composition (made once per call site). */
    public static ThemeStyle rememberThemeStyle(ThemeStyleKind kind, Composer composer) {
        composer.startReplaceableGroup(-1093522183);
        boolean changed = composer.changed(kind);
        Object value = composer.rememberedValue();
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new ThemeStyle(kind);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        return (ThemeStyle) value;
    }
}
