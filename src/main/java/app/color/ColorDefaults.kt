package app.color

import androidx.compose.ui.graphics.Color

object ColorDefaults {
    /** The colour that a colour row shows when there is no fill (Color.Unspecified, packed). */
    val noColor: Long = Color.Unspecified.value.toLong()
}
