package app.layout

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * `PlatformUtils.SettingsPanel`: a slider over [start]..[end] that shows [state]'s value; a move
 * reaches the setting ([EditAction.change]).
 */
object SettingsPanel {
    @Composable
    operator fun invoke(start: Float, end: Float, enabled: Boolean, state: EditAction, modifier: Modifier) {
        Slider(value = state.value, onValueChange = { state.change(it) }, modifier = modifier, enabled = enabled, valueRange = start..end)
    }
}
