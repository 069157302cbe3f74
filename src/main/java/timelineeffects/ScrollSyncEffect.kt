package timelineeffects

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timeline.TimelineState

/** The timeline panel's launched effect: the timeline state follows the panel's scroll position. */
class ScrollSyncEffect(
    private val timelineState: TimelineState,
    private val scrollState: ScrollState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        scope.launch {
            snapshotFlow { scrollState.value }.collect { timelineState.scrollPosition = it }
        }
        return Unit
    }
}
