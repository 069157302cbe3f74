package unit

// Binding (README, "The Compose binding"): Compose UI's LayoutDirection under unit.
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
