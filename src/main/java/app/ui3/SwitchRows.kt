package app.ui3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.unit.dp

/** A panel's switch row in compiled form (its restart lambda is SwitchWrapper). */
object SwitchRows {
    /**
     * [content] leads the row, [label] names it and the switch shows [checked]; a toggle calls
     * [onCheckedChange] while [enabled]. The defaults mask's bits 3, 4, 5, 6 and 7 give no
     * modifier, enabled, no label, no error and a new interaction source.
     */
    @JvmStatic
    fun switchRow(
        checked: Boolean, onCheckedChange: Function0<Unit>, content: Function2<Composer, Int, Unit>?, state: Modifier?,
        enabled: Boolean, label: Function2<Composer, Int, Unit>?, isError: Boolean, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, default: Int,
    ) {
        val c = composer.startRestartGroup(-1_337_145_090)
        SwitchCalls.row(
            checked, onCheckedChange, content,
            if ((default and 0x8) != 0 || state == null) Modifier else state,
            if ((default and 0x10) != 0) true else enabled,
            if ((default and 0x20) != 0) null else label,
            (default and 0x40) == 0 && isError,
            if ((default and 0x80) != 0) null else interactionSource,
            c,
        )
        c.endRestartGroup()?.updateScope(
            SwitchWrapper(checked, onCheckedChange, content, state, enabled, label, isError, interactionSource, changed, default)
        )
    }
}

/** The row: [content], then [label] (in the error colour when [isError]), then the switch. */
@Composable
fun SwitchRowContent(
    checked: Boolean, onCheckedChange: () -> Unit, content: Function2<Composer, Int, Unit>?, modifier: Modifier,
    enabled: Boolean, label: Function2<Composer, Int, Unit>?, isError: Boolean, interactionSource: MutableInteractionSource?,
) {
    Row(modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        content?.invoke(currentComposer, 0)
        Row(Modifier.weight(1f)) {
            if (label != null) {
                if (isError) {
                    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.error) { label(currentComposer, 0) }
                } else {
                    label(currentComposer, 0)
                }
            }
        }
        Switch(checked, { onCheckedChange() }, enabled = enabled, interactionSource = interactionSource)
    }
}
