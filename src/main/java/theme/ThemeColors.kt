package theme

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Binding (README, "The Compose binding"): what AppThemeKt (Java) needs of material3's ColorScheme and
 * animation-core, whose members take or give value classes (Color) Java can't name: a scheme from 29
 * packed colours in the 29-role order (primary .. scrim; the newer surface-container roles unset, as
 * material3's own 29-role constructor leaves them), its roles as packed Long, and an infinite repeat.
 */
object ThemeColors {
    private fun c(packed: Long) = Color(packed.toULong())

    @JvmStatic
    fun scheme(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
        onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long,
        error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long,
        outlineVariant: Long, scrim: Long,
    ): ColorScheme = ColorScheme(
        c(primary), c(onPrimary), c(primaryContainer), c(onPrimaryContainer), c(inversePrimary),
        c(secondary), c(onSecondary), c(secondaryContainer), c(onSecondaryContainer),
        c(tertiary), c(onTertiary), c(tertiaryContainer), c(onTertiaryContainer),
        c(background), c(onBackground), c(surface), c(onSurface), c(surfaceVariant),
        c(onSurfaceVariant), c(surfaceTint), c(inverseSurface), c(inverseOnSurface),
        c(error), c(onError), c(errorContainer), c(onErrorContainer), c(outline),
        c(outlineVariant), c(scrim),
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified,
    )

    /** A placeholder's background (the picker's load-error box): the scheme's surface variant, packed. */
    @JvmStatic
    fun placeholderBackground(scheme: ColorScheme, composer: androidx.compose.runtime.Composer): Long = scheme.surfaceVariant.value.toLong()

    @JvmStatic
    fun secondary(scheme: ColorScheme): Long = scheme.secondary.value.toLong()

    @JvmStatic
    fun tertiary(scheme: ColorScheme): Long = scheme.tertiary.value.toLong()

    /** The scheme's 23rd role (its getter w in compiled form, as n the 14th is background and q the 17th onSurface). */
    @JvmStatic
    fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()

    /** infiniteRepeatable(animation, repeatMode), the mode by its number (0 Restart, 1 Reverse). */
    @JvmStatic
    fun infiniteRepeatable(animation: DurationBasedAnimationSpec<Any?>, repeatMode: Int): InfiniteRepeatableSpec<Any?> =
        infiniteRepeatable(animation, RepeatMode.entries[repeatMode])
}
