/*
 * Calls one of two asset panel composables again when Compose restarts its scope, passing the
 * saved state, event callback and changed flags.
 */
package layout

import adjustments.AdjustmentState
import androidx.compose.runtime.Composer
import app.assets.AdjustmentOptions
import app.assets.SettingsList
import app.ui.compose.updateChangedFlags
import settingsui.SettingsUiState

/** Restart block of the asset screens' panels: kind 23 AdjustmentOptions, 24 SettingsList. */
class RestartBlock(
    private val uiState: Any,
    private val onEvent: (Any?) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Any kind other than 23 takes the SettingsList branch, so uiState must then be a
     * SettingsUiState, or the cast fails.
     */
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        23 -> AdjustmentOptions(uiState as AdjustmentState, onEvent, composer, updateChangedFlags(changed or 1))
        else -> SettingsList(uiState as SettingsUiState, onEvent, composer, updateChangedFlags(changed or 1))
    }
}
