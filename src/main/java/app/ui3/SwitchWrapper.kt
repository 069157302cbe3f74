/*
 * Replays a call to SwitchRows.switchRow with the arguments it captured, acting as a composable
 * lambda. The incoming p2 mask is ignored. The stored changedFlags are passed with bit 0x1 forced
 * on through updateChangedFlags, while defaultFlags are passed as stored.
 */
package app.ui3

import app.interaction.Modifier2
import app.ui.compose.ComposeRuntime
import app.ui.compose.UiComposer
import app.ui.modifier.UiModifier

class SwitchWrapper(
    val checked: Boolean,
    val onCheckedChange: Function0<Unit>,
    val content: Function2<UiComposer, Int, Unit>?,
    val state: UiModifier?,
    val enabled: Boolean,
    val label: Function2<UiComposer, Int, Unit>?,
    val isError: Boolean,
    val interactionSource: Modifier2?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<UiComposer, Int, Unit> {

    override fun invoke(p1: UiComposer, p2: Int) {
        SwitchRows.switchRow(
            checked, onCheckedChange, content, state, enabled, label,
            isError, interactionSource, p1,
            ComposeRuntime.updateChangedFlags(changedFlags or 0x1), defaultFlags
        )
    }
}
