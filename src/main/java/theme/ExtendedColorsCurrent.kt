package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * Binding: the extended colours as the menu's Kotlin callers read them (`ExtendedColors.current`):
 * the scheme that [ExtendedColors.LocalExtendedColors] provides, its white and its purple family's
 * colour as Compose colours.
 */
object ExtendedColorsCurrent {
    val current: ExtendedColorsView
        @Composable @ReadOnlyComposable
        get() = ExtendedColorsView(ExtendedColorsLocal.get().current)
}

class ExtendedColorsView(private val scheme: ExtendedColorScheme) {
    val white: Color get() = Color(scheme.white.toULong())

    val purple: Color get() = Color(scheme.purple.color.toULong())
}
