package app.ui.blocks

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** A menu row: its label, its icon (when it has one) before it, a tap that calls onClick while enabled. */
@Composable
fun MenuItem(label: String, icon: ImageVector?, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    DropdownMenuItem(
        text = { Text(label) },
        onClick = onClick,
        modifier = modifier,
        leadingIcon = icon?.let { { Icon(it, contentDescription = null) } },
        enabled = enabled,
    )
}
