package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Create
import androidx.compose.ui.graphics.vector.ImageVector

// The editor's icons that no file draws (placeholders: material icons that show).

/** The inspector bar's colour scheme button (ColorSchemeProvider). */
val colorSchemeIcon: ImageVector get() = Icons.Filled.Create

object EditorIcons {
    /** An empty slot's icon (PlaceholderLayoutLambda): the "Add" tile. */
    val Placeholder: ImageVector get() = Icons.Filled.Add
}
