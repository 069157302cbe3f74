package scrolling

// Binding (README, "The Compose binding"): foundation's ScrollState as app.actions2's timeline lambda
// names it (the timeline's horizontal scroll).
typealias ScrollPosition = androidx.compose.foundation.ScrollState
