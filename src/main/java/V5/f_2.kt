package V5

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import java.io.File

/** The font family of one font of the font list, read from its file; null while the file is not there. */
object f_2 {
    fun C(font: fonts.FontOption, composer: Composer): FontFamily? {
        val file = File(font.fileUri.path ?: return null)
        if (!file.exists()) return null
        val style = if (font.fontStyle == ly.img.engine.FontStyle.ITALIC) FontStyle.Italic else FontStyle.Normal
        return FontFamily(Font(file, font.fontWeight, style))
    }
}
