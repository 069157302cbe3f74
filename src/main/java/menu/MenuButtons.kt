package menu

import androidx.camera.extensions.internal.sessionprocessor.e_2
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/**
 * The menu's icon item under the name that its caller calls (`e_2.d`): an icon toggle button whose
 * content description is the [label] string and whose click runs [onClick]; [changed] is the
 * caller's change flags (Compose's own tracking is used instead).
 */
@Composable
internal fun e_2.d(icon: ImageVector, label: Int, @Suppress("UNUSED_PARAMETER") changed: Int, enabled: Boolean, checked: Boolean, onClick: () -> Unit) {
    IconToggleButton(checked = checked, onCheckedChange = { onClick() }, enabled = enabled) {
        Icon(icon, contentDescription = stringResource(label))
    }
}

/** The menu's icon (`e_2.a`): the icon in its circle, as [MenuItemContent] draws it in mode 0. */
@Composable
internal fun e_2.a(icon: ImageVector, label: Int, selected: Boolean) = MenuItemContent(0, icon, label, selected).renderContent()
