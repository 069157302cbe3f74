package themes

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The default configuration's values that EngineScreen reads under this name. */
object Themes {
    /**
     * EditorConfiguration's navigationIcon when none is given (the icon of the editor's way back
     * out, which ends in onClose): no caller names one, so material-icons' plain back arrow.
     */
    fun defaultTheme(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
