package theme;

import androidx.compose.runtime.CompositionLocal;

/** Binding: {@link ExtendedColors#LocalExtendedColors} as a public type (its class is Kotlin-internal), for Kotlin readers. */
public final class ExtendedColorsLocal {
    private ExtendedColorsLocal() {
    }

    public static CompositionLocal<ExtendedColorScheme> get() {
        return ExtendedColors.LocalExtendedColors;
    }
}
