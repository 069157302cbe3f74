package runtime

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import functions.Handler
import settingsui.SettingsUiState

/**
 * Body of SettingsList's padded column (kind 4). The settings state holds no rows (nothing reads one),
 * so the body places nothing; onEvent is kept for the rows' clicks.
 */
class ListContent(
    private val uiState: SettingsUiState,
    private val onEvent: Handler,
    private val changed: Int,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            else -> Unit
        }
    }
}
