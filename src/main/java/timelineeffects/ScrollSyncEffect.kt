package timelineeffects

import androidx.compose.foundation.ScrollState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timeline.TimelineState

/**
 * The timeline panel's launched effect: the panel's scroll starts at the timeline's playhead (its
 * offset at the timeline's zoom).
 */
class ScrollSyncEffect(
    private val timelineState: TimelineState,
    private val scrollState: ScrollState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        scope.launch {
            scrollState.scrollTo(timelineState.pixelConverter.timeToDisplayPixels(timelineState.getPlayhead()).toInt())
        }
        return Unit
    }
}
