package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** The colour of the editor's panels: the scheme's surface colour. */
object Surfaces {
    @JvmStatic
    fun panelColor(colorScheme: ColorScheme, @Suppress("UNUSED_PARAMETER") composer: Composer): Color = colorScheme.surface
}
