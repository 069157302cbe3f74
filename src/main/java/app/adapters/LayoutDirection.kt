package app.adapters

// Binding (part 23, README, "The Compose binding"): Compose UI's LayoutDirection.

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
