/*
 * Shows controls.LabeledSwitchRow with its label in the given text style, casting the untyped
 * toggle callback to a handler of the switch's new Boolean value before handing it on.
 */
package app.common

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import controls.LabeledSwitchRow

/** CommonComposables.labeledSwitch's content: controls.LabeledSwitchRow with its label in style. */
@Composable
fun LabeledSwitchContent(label: String, checked: Boolean, mutable: Boolean, style: TextStyle, onToggle: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    val toggle = onToggle as (Boolean) -> Any?
    ProvideTextStyle(style) {
        LabeledSwitchRow(label, 0, checked, mutable, toggle)
    }
}
