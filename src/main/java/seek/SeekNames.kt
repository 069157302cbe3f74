package seek

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

// Binding (README, "The Compose binding"): foundation's ScrollableState (a lazy list's or grid's
// state) as a lazy layout's scrollBy semantics action uses it; scrub.ScrubOwner is the same type.

typealias SeekOwner = ScrollableState

/** The launched block of a lazy layout's scrollBy action: an animated scroll by [delta] (the continuation argument is unused). */
@Suppress("UNUSED_PARAMETER")
fun SeekToBlock(state: ScrollableState, delta: Float, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    state.animateScrollBy(delta)
}
