package outline

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The outlined field's label cutout: the gap left on each side of the label in the outline. */
object OutlineCutout {
    val innerPadding: Dp = 4.dp
}
