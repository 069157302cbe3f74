package app.editor.engine

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// MessageSizeItem's parts: a message size and the selectable row that offers it.

/** A message size, shown by its label; two sizes with one label are the same size. */
data class MessageSize(val label: String)

/** A row with a radio button; clicking it selects the option. */
@Composable
fun SelectableOption(selected: Boolean, onSelect: (Boolean) -> Unit, content: @Composable () -> Unit) {
    Row(
        Modifier.fillMaxWidth().selectable(selected = selected, role = Role.RadioButton, onClick = { onSelect(true) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = null)
        content()
    }
}

@Composable
fun MessageSizeLabel(messageSize: MessageSize) {
    Text(messageSize.label)
}
