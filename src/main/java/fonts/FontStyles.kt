package fonts

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

/** A font weight and style as a Typeface style: bold from weight 600, italic for style 1. */
object FontStyles {
    @JvmStatic
    fun toTypefaceStyle(fontWeight: FontWeight, fontStyle: Int): Int {
        val bold = fontWeight >= FontWeight.W600
        val italic = fontStyle == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
