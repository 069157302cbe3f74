package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The outlined icons of app/ui4's ButtonContent (its error row); material-icons-core's outlined warning stands for the error. */
object OutlineIcons {
    fun getErrorOutlineIcon(): ImageVector = Icons.Outlined.Warning
}
