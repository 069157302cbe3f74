package s8

// Binding (part 30, README, "The Compose binding"): foundation's BorderStroke factory under the
// obfuscated name s8.r_2.b(color, width): a packed colour and a width in dp.

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object r_2 {
    @JvmStatic
    fun b(color: Long, width: Float): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
