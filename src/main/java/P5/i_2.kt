package P5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** The second label icon of app/ui3's StringResourceLabel (modes 1 and 3). */
object i_2 {
    @JvmStatic
    fun c(): ImageVector = Icons.Filled.Settings
}
