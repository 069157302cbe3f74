package controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * A row of a menu or panel: the label and a switch. A click on the row or the switch hands the new
 * value to [onToggle]; [checked] is the switch's value and [mutable] whether it may change. [icon]
 * is the label's resource id, as the callers hand it (the row shows [text]).
 */
@Composable
fun LabeledSwitchRow(text: String, icon: Int, checked: Boolean, mutable: Boolean, onToggle: (Boolean) -> Any?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, enabled = mutable, role = Role.Switch, onValueChange = { onToggle(it) })
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text)
        Switch(checked = checked, onCheckedChange = null, enabled = mutable)
    }
}
