/*
 * Holds the arguments of one AppHelpers.TimelinePanel call, so the composer can run it again with
 * the same state, callbacks and defaults mask.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.util.AppHelpers
import app.ui.compose.ComposeRuntime.updateChangedFlags
import timeline.TimelineState

class TimelineRestarter(
    private val modifier: Modifier?,
    private val timelineState: TimelineState,
    private val expanded: Boolean,
    private val onToggleExpand: Function0<*>,
    private val onEvent: Function1<Any?, Any?>,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only changed gets bit 1 set and goes through updateChangedFlags. The defaults mask goes on
     * as it was captured, and the int argument is ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) = AppHelpers.TimelinePanel(
        modifier, timelineState, expanded, onToggleExpand, onEvent, composer, updateChangedFlags(changed or 1), defaults
    )
}
