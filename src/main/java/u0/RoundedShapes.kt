package u0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Binding: foundation's RoundedCornerShape under u0.g_2 (a: all corners rounded by a radius in dp). */
object g_2 {
    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
