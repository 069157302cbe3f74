package app.ui.unit

// Binding (README, "The Compose binding"): Compose's unit names (app/ui4's compiled cards).

typealias ScreenDensity = androidx.compose.ui.unit.Density

typealias Direction = androidx.compose.ui.unit.LayoutDirection
