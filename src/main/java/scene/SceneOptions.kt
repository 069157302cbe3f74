package scene

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * The font panel's alignment options (app.font.panel.FontPanelContent imports it as
 * SceneContext; scene.SceneContext is the Java fragment wrapper).
 */
object SceneOptions {
    /** [value]'s name; selected when it is [current]. A tap hands [value] to [onSelect]. */
    @Composable
    fun OptionButton(value: Any, current: Any, onSelect: (Any?) -> Any?) {
        Text(
            value.toString(),
            modifier = Modifier
                .selectable(selected = value == current, role = Role.RadioButton) { onSelect(value) }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = if (value == current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        )
    }
}
