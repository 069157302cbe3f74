/*
 * Replays a PaddedBlock call as a (Composer, Int) function, using the stored click handler,
 * modifier, fill shape, title, color, enabled state and slot modifier.
 */
package ui.widgets

import app.coroutine2.BlockOps
import app.fill.FillStyle
import app.ui.compose4.SlotModifier
import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.ui.modifier.Modifier2

class PaddedContent(
    val onClick: Function0<*>,
    val modifier: Modifier2,
    val shape: FillStyle,
    val title: String,
    val color: Long,
    val enabled: Boolean,
    val state: SlotModifier,
    val changed: Int,
    val changed1: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // Here changed, rather than a separate flags field, gets the lowest bit set before
        // updateChangedFlags, and changed1 is passed on unchanged.
        val flags = ComposeRuntime.updateChangedFlags(this.changed or 1)
        BlockOps.PaddedBlock(
            this.onClick,
            this.modifier,
            this.shape,
            this.title,
            this.color,
            this.enabled,
            this.state,
            composer,
            flags,
            this.changed1
        )
    }
}
