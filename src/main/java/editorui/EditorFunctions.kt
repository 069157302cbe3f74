package editorui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The editor's composable functions (shared: EditorScreen's editor(...) is added here by its owner). */
object EditorFunctions {
    /** AssetPlaceholder's icon: the "Add" tile (its label, asset_placeholder_label, is "Add"). */
    @JvmStatic
    fun placeholderIcon(): ImageVector = Icons.Filled.Add
}
