package gestures

/** Binding (README, "The Compose binding"): foundation's ScrollScope, the scope a scroll's deltas are dispatched in. */
typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope
