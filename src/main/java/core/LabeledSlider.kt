package core

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A slider under its label (the adjustment panel's rows): [onValueChange] gets each new value,
 * [onValueChangeFinished] runs when the slider is let go.
 */
@Composable
fun LabeledSlider(
    label: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(text = label, style = MaterialTheme.typography.labelLarge)
        Slider(
            value = value,
            onValueChange = onValueChange,
            valueRange = valueRange,
            steps = steps,
            onValueChangeFinished = onValueChangeFinished,
        )
    }
}

/** Whether the editor shows dark: the mode's choice, the system's for SYSTEM. */
@Composable
fun ResolveDarkTheme(mode: config.ThemeMode): Boolean = when (mode) {
    config.ThemeMode.SYSTEM -> isSystemInDarkTheme()
    config.ThemeMode.LIGHT -> false
    config.ThemeMode.DARK -> true
}
