package app.ui.compose3

// Binding (README, "The Compose binding"): foundation's scroll Orientation under the invented name j0_2.

typealias j0_2 = androidx.compose.foundation.gestures.Orientation
