package app.editor.panels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chips.FilterChipRow
import app.editor.model.EditorAction
import app.editor.model.FilterGroup
import app.filter.FilterSelection
import app.history.HistoryEntry

// The editor's panels that app.swipe.LayoutContentLambda's kinds 8, 10 and 12 draw, in compiled form
// (the composer passed by hand).

/** An action's panel: cancel calls [onDismiss]; apply hands the action to [onAction], then calls [onConfirm]. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ActionPanel(
    action: EditorAction,
    onAction: (Any?) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val block: @Composable () -> Unit = {
        Row {
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, stringResource(android.R.string.cancel)) }
            IconButton(onClick = {
                onAction(action)
                onConfirm()
            }) { Icon(Icons.Filled.Check, stringResource(android.R.string.ok)) }
        }
    }
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** A filter group's panel: its title over the chip row of its filters. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun FilterPanel(
    group: FilterGroup,
    selection: FilterSelection,
    onToggle: (Any?) -> Unit,
    onOther: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val block: @Composable () -> Unit = {
        Column {
            Text(group.title)
            FilterChipRow(group.filters, selection, onToggle, onOther, currentComposer, 0)
        }
    }
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** A history step's panel: its label (a tap hands the step to [onSelect]), undo and redo hand it to [onUndo] and [onRedo]. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun HistoryPanel(
    entry: HistoryEntry,
    onUndo: (Any?) -> Unit,
    onRedo: (Any?) -> Unit,
    onSelect: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val block: @Composable () -> Unit = {
        Row {
            IconButton(onClick = { onUndo(entry) }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
            Text(entry.label, Modifier.clickable { onSelect(entry) })
            IconButton(onClick = { onRedo(entry) }) { Icon(Icons.AutoMirrored.Filled.ArrowForward, null) }
        }
    }
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
