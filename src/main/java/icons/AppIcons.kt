package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons that app.actions2's card gives its button: [actionIcon] is material's Add, beside its "Add" label. */
object AppIcons {
    @JvmStatic
    fun actionIcon(): ImageVector = Icons.Filled.Add
}
