package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The app theme's composition locals: [COLORS] the app colours (FloatSlider's thumb colour reads its palette). */
object ThemeLocals {
    /** The app colours; without a provider, the light scheme's primary (ColorPalette.swatch01). */
    @JvmField
    val COLORS: ProvidableCompositionLocal<AppColors> =
        staticCompositionLocalOf { AppColors(AppPalette(ColorPalette.swatch01)) }
}
