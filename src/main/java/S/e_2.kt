package S

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The image card's error icon (app/ui3's GradientCardContent): material-icons-core's outlined warning. */
object e_2 {
    @JvmStatic
    fun r(): ImageVector = Icons.Outlined.Warning
}
