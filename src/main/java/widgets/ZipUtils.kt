@file:JvmName("ZipUtils")

package widgets

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Binding (README, "The Compose binding"): d is material3's VerticalDivider in compiled form as
 * the canvas menu's divider calls it (modifier, thickness in dp, colour packed; defaults bit 2: the
 * default thickness).
 */
@Composable
fun d(modifier: Modifier = Modifier, thickness: Float = DividerDefaults.Thickness.value, color: Long) {
    VerticalDivider(modifier, thickness.dp, Color(color.toULong()))
}
