package theme;

import kotlin.jvm.functions.Function0;

import style.ThemeStyle;
import style.ThemeStyleKind;

/**
 * The defaults of AppTheme's composition locals, for content composed outside AppTheme: not dark
 * (LocalLightColors), the standard theme style (LocalDarkColors), the light extended colours.
 */
public final class CompositionLocalDefaults {
    public static final Function0<Boolean> darkThemeDefault = () -> Boolean.FALSE;
    public static final Function0<ThemeStyle> themeStyleDefault = () -> new ThemeStyle(ThemeStyleKind.STANDARD);
    public static final Function0<ExtendedColorScheme> extendedColorsDefault = ExtendedColors::createExtendedColors;

    private CompositionLocalDefaults() {
    }
}
