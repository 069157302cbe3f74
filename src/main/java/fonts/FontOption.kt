package fonts

import android.net.Uri
import androidx.compose.ui.text.font.FontWeight

/** One font of the font list: its typeface (asset), the font file, and its weight and style. */
data class FontOption(
    val asset: ly.img.engine.Typeface,
    val fileUri: Uri,
    val fontWeight: FontWeight,
    val fontStyle: ly.img.engine.FontStyle,
)
