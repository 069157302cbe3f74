/*
 * Keeps TimelineTick's arguments so the composition can re-run it through invoke.
 */
package defaults

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.assets.TimelineTick
import app.ui.compose.updateChangedFlags

/** Restart block of TimelineTick. */
class TickRestart(
    private val modifier: Modifier,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming int is ignored. The saved changed flags get bit 1 set before
     * updateChangedFlags, and the arguments go in TimelineTick's own order.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        TimelineTick(updateChangedFlags(changed or 1), defaults, color, composer, modifier)
}
