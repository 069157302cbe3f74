package app.chips

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.filter.FilterSelection

/**
 * A row of filter chips (app.swipe.LayoutContentLambda's kind 9, app.editor.panels.FilterPanel), in
 * compiled form: one chip per filter, named by the filter, selected as the selection says; a tap
 * hands the filter to [onToggle]. The last callback is handed on by no line.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun FilterChipRow(
    filters: List<*>,
    selection: FilterSelection,
    onToggle: (Any?) -> Unit,
    onOther: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val block: @Composable () -> Unit = {
        Row {
            filters.forEach { filter ->
                FilterChip(selection.isSelected(filter), onClick = { onToggle(filter) }, label = { Text(filter.toString()) })
            }
        }
    }
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
