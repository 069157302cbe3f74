package content

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import timeline.TimelineState

/**
 * The expanded timeline panel's content (AnimatedVisibility's content lambda): the timeline's
 * tracks and playhead over the controller's timeline, scrolled by the panel's scroll state.
 */
class TimelineContent(
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val timelineState: TimelineState,
    private val scrollState: ScrollState,
    private val onEvent: Function1<Any?, Any?>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, flags: Int) {
        compat.ComposeCalls.timeline(timelineState, scrollState, onEvent, composer)
    }
}
