package app.lambda

/** Binding (README, "The Compose binding"): the timeline's scroll state is foundation's ScrollState. */
typealias ScrollState = androidx.compose.foundation.ScrollState
