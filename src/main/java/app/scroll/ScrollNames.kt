package app.scroll

import androidx.compose.foundation.gestures.ScrollScope

// Binding (README, "The Compose binding"): the scope that scrolls by a delta.

/** `consume(delta)`: scrollBy, the part of the delta that was used. */
fun ScrollScope.consume(delta: Float): Float = scrollBy(delta)

/** The direction a scroll animation runs in (false: the deltas are reversed). */
class ScrollDirection(val forward: Boolean)
