package app.font.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.font.panel.FontSize

/**
 * One step of the font size control (`FontSizeViews.fontSizeSelector`): a chip named by [option],
 * selected when it is the [selected] size; a tap hands [option] to [onSelect].
 */
@Composable
fun FontSizeOption(selected: FontSize, option: FontSize, onSelect: (Any?) -> Any?) {
    FilterChip(selected = selected == option, onClick = { onSelect(option) }, label = { Text(option.name) })
}
