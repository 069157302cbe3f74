/*
 * Renders one settings row: a full-width clickable Row with the label at the start and the current
 * choice at the end, plus a DropdownMenu anchored in the surrounding Box. Whether the menu is
 * shown lives in a remembered local flag. Tapping the row sets the flag. Dismissing the menu or
 * picking an option clears it. The caller owns selected, so a new choice shows only after the
 * caller recomposes this row with it.
 */
package controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A panel row that picks one of [options]: the label and the [selected] option; a tap opens the
 * options (open at first when [expanded]), and picking one hands it to [onPick].
 */
@Composable
fun PropertyPicker(label: String, selected: String, expanded: Boolean, options: List<String>, onPick: (Any?) -> Any?) {
    // remember keeps only the first expanded value, so later changes to the expanded argument
    // neither open nor close the menu.
    var open by remember { mutableStateOf(expanded) }
    Box {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { open = true }.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label)
            Text(selected)
        }
        // A dismissal, such as a tap outside the menu, only closes it and never calls onPick.
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            for (option in options) {
                // The menu flag is cleared before onPick runs, and onPick's return value is
                // ignored.
                DropdownMenuItem(text = { Text(option) }, onClick = { open = false; onPick(option) })
            }
        }
    }
}
