package app.fillpanel

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.fill.ColorSource

/** The fill card's state (app.lazy.ContentLambda's kind 2 draws it from its options). */
class FillPanelState(val options: FillOptions)

/**
 * The fill card's options: the block's fill (shown only while fillEnabled), whether the card shows
 * its on/off switch and the switch's value, and the colours that each colour row offers (packed
 * Compose colours).
 */
class FillOptions(
    val fill: ColorSource?,
    val fillEnabled: Boolean,
    val switchVisible: Boolean,
    val switchChecked: Boolean,
    val colors: List<Long>,
)

object FillPanelDefaults {
    /** The fill switch's label style. */
    val style = TextStyle(fontSize = 16.sp, lineHeight = 24.sp)
}
