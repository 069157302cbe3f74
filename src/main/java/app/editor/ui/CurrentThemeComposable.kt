/*
 * Composable action that returns the volume-high icon from getVolumeHighIcon for an ActionScope.
 */
package app.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.editor.engine.getVolumeHighIcon

internal object CurrentThemeComposable {
    @Composable
    operator fun ActionScope.invoke(): ImageVector = getVolumeHighIcon()
}
