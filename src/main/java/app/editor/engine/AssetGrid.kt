package app.editor.engine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.history.HistoryList

/**
 * The history's steps (app.swipe.LayoutContentLambda's last kind), in compiled form: one label per
 * step; a tap hands the step to [onSelect]. The move and remove callbacks are handed on by no line.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun AssetGrid(
    list: HistoryList,
    onSelect: (Any?) -> Unit,
    onMove: (Any?, Any?) -> Unit,
    onRemove: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val block: @Composable () -> Unit = {
        Column {
            list.entries.forEach { entry -> Text(entry.label, Modifier.clickable { onSelect(entry) }) }
        }
    }
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
