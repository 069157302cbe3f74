/*
 * Supplies the empty-state icon from PanelIcons for any action scope and ignores the receiver.
 */
package app.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.glyphs.PanelIcons

internal val EmptyStateProvider: @Composable ActionScope.() -> ImageVector = {
    PanelIcons.EmptyState
}
