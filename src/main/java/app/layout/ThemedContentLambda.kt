/*
 * Holds the arguments for one of two composable settings panels and forwards them unchanged when
 * rendered: mode 0 uses PlatformUtils.SettingsPanel and any other mode uses RangeSettings.
 */
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.assets.RangeSettings
import app.util3.PlatformUtils

class ThemedContentLambda(
    private val startX: Float,
    private val startY: Float,
    private val enabled: Boolean,
    private val state: EditAction,
    private val modifier: Modifier,
    private val mode: Int
) {
    @Composable
    fun renderContent() {
        when (mode) {
            0 -> PlatformUtils.SettingsPanel(startX, startY, enabled, state, modifier)
            else -> RangeSettings(startX, startY, enabled, state, modifier)
        }
    }
}
