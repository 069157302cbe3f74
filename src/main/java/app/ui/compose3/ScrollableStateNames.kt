package app.ui.compose3

// Binding (README, "The Compose binding"): foundation's ScrollableState under the invented name K0_2 (the
// state that app.ui5.ContentRenderer restarts its lazy column or row with; its kinds cast it to their list
// state).

typealias K0_2 = androidx.compose.foundation.gestures.ScrollableState
