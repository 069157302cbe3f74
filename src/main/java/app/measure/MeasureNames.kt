package app.measure

// Binding (README, "The Compose binding"): a measured child and the scope that places it
// (PlacementLayout).
typealias Placeable2 = androidx.compose.ui.layout.Placeable

typealias PlacementScope2 = androidx.compose.ui.layout.Placeable.PlacementScope
