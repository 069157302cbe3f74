package scrub

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

// Binding (README, "The Compose binding"): foundation's ScrollableState as a scrollBy semantics
// action uses it.

typealias ScrubOwner = ScrollableState

/** The launched block of a scrollBy action: an animated scroll by [delta] (the continuation argument is unused). */
@Suppress("UNUSED_PARAMETER")
fun ScrubToBlock(state: ScrollableState, delta: Float, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    state.animateScrollBy(delta)
}
