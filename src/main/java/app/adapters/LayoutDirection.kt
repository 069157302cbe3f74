package app.adapters

// Binding (README, "The Compose binding"): Compose UI's LayoutDirection.

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
