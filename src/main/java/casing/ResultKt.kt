/*
 * Draws one letter-casing choice as a short text sample. The TextCase picks the sample, the case
 * equal to current is marked selected and drawn in the primary colour, and a tap hands the case
 * back.
 */
package casing

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ly.img.engine.TextCase

/** The font panel's letter-casing buttons (app.font.panel.FontPanelContent, section 0). */
object ResultKt {
    /** A sample of [casing]; selected when it is [current]. A tap hands [casing] to [onSelect]. */
    @Composable
    fun CaseButton(casing: TextCase, current: TextCase, modifier: Modifier?, onSelect: (Any?) -> Any?) {
        // This when is used as a value, so it must cover every TextCase; a case added to the enum
        // needs a sample here before this compiles.
        val sample = when (casing) {
            TextCase.NORMAL -> "—"
            TextCase.UPPERCASE -> "AG"
            TextCase.LOWERCASE -> "ag"
            TextCase.TITLECASE -> "Ag"
        }
        // A null modifier falls back to the empty Modifier. selectable comes before padding, so
        // the padded area is part of the tap target.
        Text(
            sample,
            modifier = (modifier ?: Modifier)
                .selectable(selected = casing == current, role = Role.RadioButton) { onSelect(casing) }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = if (casing == current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        )
    }
}
