package picker

import androidx.compose.ui.graphics.Color

/** Sent with every colour the picker reports. */
data class ColorChanged(val color: Color)
