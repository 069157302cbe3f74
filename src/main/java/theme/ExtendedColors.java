/*
 * Holds LocalExtendedColors, whose default applies wherever AppTheme has not provided a value, and
 * createExtendedColors, which builds a new ExtendedColorScheme on every call for AppTheme's light
 * branch.
 */
package theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ExtendedColors {
    public static final StaticProvidableCompositionLocal LocalExtendedColors = new StaticProvidableCompositionLocal(CompositionLocalDefaults.extendedColorsDefault);

    public static final ExtendedColorScheme createExtendedColors() {
        // The yellow family repeats the literals of AppTheme's dark variant, and the green onColor
        // uses the same literal as the scheme's white.
        return new ExtendedColorScheme(new ColorFamily(androidx.compose.ui.graphics.a_2.e(4281401416L), androidx.compose.ui.graphics.a_2.e(4287442620L), androidx.compose.ui.graphics.a_2.e(4294367743L)), new ColorFamily(androidx.compose.ui.graphics.a_2.e(4282149404L), androidx.compose.ui.graphics.a_2.e(4294967295L), androidx.compose.ui.graphics.a_2.e(4290572947L)), new ColorFamily(androidx.compose.ui.graphics.a_2.e(4293379118L), androidx.compose.ui.graphics.a_2.e(4282068736L), androidx.compose.ui.graphics.a_2.e(4283778304L)));
    }
}
