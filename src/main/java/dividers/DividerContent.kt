package dividers

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Material's HorizontalDivider with plain values; the defaults mask's bits 2 and 4 leave thickness and colour at Material's. */
@Composable
fun DividerContent(modifier: Modifier, thickness: Float, color: Long, defaults: Int) {
    HorizontalDivider(
        modifier,
        if ((defaults and 2) != 0) DividerDefaults.Thickness else thickness.dp,
        if ((defaults and 4) != 0) DividerDefaults.color else Color(color.toULong())
    )
}
