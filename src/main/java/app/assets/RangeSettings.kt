package app.assets

import androidx.compose.material3.RangeSlider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.layout.EditAction

/**
 * A range slider over [start]..[end] whose range runs from [start] to [state]'s value: the end
 * thumb's move reaches the setting ([EditAction.change]).
 */
@Composable
fun RangeSettings(start: Float, end: Float, enabled: Boolean, state: EditAction, modifier: Modifier) {
    RangeSlider(value = start..state.value, onValueChange = { state.change(it.endInclusive) }, modifier = modifier,
        enabled = enabled, valueRange = start..end)
}
