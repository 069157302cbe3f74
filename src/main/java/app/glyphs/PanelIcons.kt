package app.glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

// The panels' icons that no file draws (placeholders: material icons that show).

/** The effect button's icon (SurfaceColorProvider2). */
val effectIcon: ImageVector get() = Icons.Filled.Star

object PanelIcons {
    /** A panel's empty state (EmptyStateProvider). */
    val EmptyState: ImageVector get() = Icons.Filled.Info
}
