package app.menu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/** A dropdown item: its label (a string resource) after its icon; a tap runs [onClick]. */
@Composable
fun dropdownItemIcon(label: Int, icon: ImageVector, onClick: () -> Any?) {
    DropdownMenuItem(
        text = { Text(stringResource(label)) },
        onClick = { onClick() },
        leadingIcon = { Icon(icon, contentDescription = null) },
    )
}
