package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app theme's composition locals: [COLORS] the app colours (FloatSlider's thumb colour reads its palette). */
object ThemeLocals {
    /** The app colours; without a provider, the light scheme's primary (ColorPalette.swatch01, 0xFF2A...: the Java class is not seen from here). */
    @JvmField
    val COLORS: ProvidableCompositionLocal<AppColors> =
        staticCompositionLocalOf { AppColors(AppPalette(Color(4280962022L).value.toLong())) }
}
